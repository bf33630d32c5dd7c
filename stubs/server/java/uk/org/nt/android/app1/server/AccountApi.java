// Stands in for the sign-in (OAuth token) and My Places APIs, with users from users.json.
package uk.org.nt.android.app1.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import uk.org.nt.android.app1.server.LocalApiServer.Reply;
import uk.org.nt.android.app1.server.LocalApiServer.Request;

/**
 * Tokens are HS256 JWTs signed with a key made at start (iat, exp in seconds; typ access or
 * refresh). My Places starts from each user's myPlaces in users.json and is then kept in memory.
 */
final class AccountApi {

    private static final String BAD_CREDENTIALS = "login.bad.credentials";
    private static final String INACTIVE_ACCOUNT = "login.inactive.account";
    private static final String LOCKED_ACCOUNT = "login.locked.account";

    private final ServerData mData;
    private final byte[] mKey = new byte[32];
    /**
     * username -> (placeId -> visitStatus), in the order places were added.
     */
    private final Map<String, LinkedHashMap<Integer, String>> mMyPlaces = new HashMap<>();

    AccountApi(ServerData data) {
        mData = data;
        new SecureRandom().nextBytes(mKey);
    }

    /**
     * POST /sso/oauth/token with Basic client credentials and a form: grant_type=password
     * (username, password) or grant_type=refresh_token (refresh_token).
     */
    Reply token(Request request) {
        if (!"POST".equals(request.method)) {
            return Reply.methodNotAllowed();
        }
        JsonObject users = mData.users();
        if (!isKnownClient(users, request.header("Authorization"))) {
            return tokenError(401, "invalid_client", null, "Bad client credentials");
        }
        Map<String, List<String>> form = new HashMap<>();
        Request.parseForm(request.body, form);
        String grantType = first(form, "grant_type");
        JsonObject user;
        if ("password".equals(grantType)) {
            user = user(users, first(form, "username"));
            String password = first(form, "password");
            if (user == null || password == null || !password.equals(ServerData.string(user, "password"))) {
                return tokenError(400, "invalid_grant", BAD_CREDENTIALS, "Bad credentials");
            }
        } else if ("refresh_token".equals(grantType)) {
            JsonObject claims = verify(first(form, "refresh_token"), "refresh");
            user = claims == null ? null : user(users, ServerData.string(claims, "sub"));
            if (user == null) {
                return tokenError(400, "invalid_grant", null, "Invalid refresh token");
            }
        } else {
            return tokenError(400, "unsupported_grant_type", null, "Unsupported grant type: " + grantType);
        }
        String status = ServerData.string(user, "status");
        if ("LOCKED".equals(status)) {
            return tokenError(400, "invalid_grant", LOCKED_ACCOUNT, "User account is locked");
        }
        if ("INACTIVE".equals(status)) {
            return tokenError(400, "invalid_grant", INACTIVE_ACCOUNT, "User account is not active");
        }
        long accessSeconds = users.has("accessTokenSeconds") ? users.get("accessTokenSeconds").getAsLong() : 3600;
        long refreshSeconds = users.has("refreshTokenSeconds") ? users.get("refreshTokenSeconds").getAsLong() : 2592000;
        String jti = UUID.randomUUID().toString();
        JsonObject json = new JsonObject();
        json.addProperty("access_token", jwt(user, "access", accessSeconds, jti));
        json.addProperty("token_type", "bearer");
        json.addProperty("refresh_token", jwt(user, "refresh", refreshSeconds, jti));
        json.addProperty("expires_in", accessSeconds);
        json.addProperty("scope", "read write");
        json.addProperty("jti", jti);
        return Reply.json(200, json);
    }

    private static boolean isKnownClient(JsonObject users, String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return false;
        }
        String pair;
        try {
            pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (users.has("clients")) {
            for (JsonElement client : users.getAsJsonArray("clients")) {
                JsonObject c = client.getAsJsonObject();
                if (pair.equals(ServerData.string(c, "id") + ":" + ServerData.string(c, "secret"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String first(Map<String, List<String>> form, String name) {
        List<String> values = form.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static JsonObject user(JsonObject users, String username) {
        if (username == null || !users.has("users")) {
            return null;
        }
        for (JsonElement user : users.getAsJsonArray("users")) {
            if (username.equalsIgnoreCase(ServerData.string(user.getAsJsonObject(), "username"))) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static Reply tokenError(int status, String error, String errorCode, String description) {
        JsonObject json = new JsonObject();
        json.addProperty("error", error);
        if (errorCode != null) {
            json.addProperty("error_code", errorCode);
        }
        json.addProperty("error_description", description);
        return Reply.json(status, json);
    }

    private String jwt(JsonObject user, String type, long lifetimeSeconds, String jti) {
        String username = ServerData.string(user, "username");
        long now = System.currentTimeMillis() / 1000;
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", username);
        claims.addProperty("user_name", username);
        claims.addProperty("typ", type);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + lifetimeSeconds);
        claims.addProperty("jti", jti);
        // The account claims the app's analytics read from the refresh token.
        claims.addProperty("account_reference", ServerData.string(user, "accountReference"));
        claims.add("authorities", user.has("authorities") ? user.get("authorities") : new JsonArray());
        String unsigned = base64Url(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + base64Url(claims.toString().getBytes(StandardCharsets.UTF_8));
        return unsigned + "." + base64Url(sign(unsigned));
    }

    /**
     * The claims of a token this server signed, of the given type and not expired; else null.
     */
    private JsonObject verify(String token, String type) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            byte[] signature = Base64.getUrlDecoder().decode(parts[2]);
            if (!MessageDigest.isEqual(signature, sign(parts[0] + "." + parts[1]))) {
                return null;
            }
            JsonObject claims = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            boolean current = claims.get("exp").getAsLong() > System.currentTimeMillis() / 1000;
            return current && type.equals(ServerData.string(claims, "typ")) ? claims : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private byte[] sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(mKey, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64Url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /**
     * /my-places behind "Authorization: Bearer {access token}": GET (all or one id), PUT one,
     * DELETE one or comma-separated ids, PATCH ?first_time_merge= with a list.
     */
    Reply myPlaces(Request request, String[] parts) {
        String authorization = request.header("Authorization");
        JsonObject claims = authorization != null && authorization.startsWith("Bearer ")
                ? verify(authorization.substring(7).trim(), "access") : null;
        JsonObject user = claims == null ? null : user(mData.users(), ServerData.string(claims, "sub"));
        if (user == null || ServerData.string(user, "status") != null && !"ACTIVE".equals(ServerData.string(user, "status"))) {
            JsonObject json = new JsonObject();
            json.addProperty("status", 401);
            json.addProperty("error", "Unauthorized");
            json.addProperty("message", claims == null ? "Invalid or expired access token" : "Unknown user");
            return Reply.json(401, json);
        }
        if (parts.length > 3) {
            return Reply.notFound();
        }
        synchronized (mMyPlaces) {
            LinkedHashMap<Integer, String> places = placesOf(user);
            String ids = parts.length == 3 ? parts[2] : null;
            switch (request.method) {
                case "GET":
                    if (ids == null) {
                        return Reply.json(200, list(places));
                    }
                    Integer id = Integer.valueOf(ids);
                    return places.containsKey(id) ? Reply.json(200, userPlace(id, places.get(id)))
                            : Reply.error(404, "Place " + ids + " is not in My Places");
                case "PUT": {
                    if (ids == null) {
                        return Reply.methodNotAllowed();
                    }
                    JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
                    Integer placeId = Integer.valueOf(ids);
                    String status = ServerData.string(body, "visitStatus");
                    set(places, placeId, status);
                    return Reply.json(200, userPlace(placeId, status));
                }
                case "DELETE":
                    if (ids == null) {
                        return Reply.methodNotAllowed();
                    }
                    for (String placeId : ids.split(",")) {
                        places.remove(Integer.valueOf(placeId.trim()));
                    }
                    return Reply.empty(204);
                case "PATCH": {
                    if (ids != null) {
                        return Reply.methodNotAllowed();
                    }
                    // A first-time merge adds the places not yet stored and keeps the stored
                    // statuses; otherwise each sent status replaces the stored one.
                    boolean firstTimeMerge = "true".equals(request.param("first_time_merge"));
                    for (JsonElement element : JsonParser.parseString(request.body).getAsJsonArray()) {
                        JsonObject place = element.getAsJsonObject();
                        Integer placeId = place.get("placeId").getAsInt();
                        if (!firstTimeMerge || !places.containsKey(placeId)) {
                            set(places, placeId, ServerData.string(place, "visitStatus"));
                        }
                    }
                    return Reply.json(200, list(places));
                }
                default:
                    return Reply.methodNotAllowed();
            }
        }
    }

    private LinkedHashMap<Integer, String> placesOf(JsonObject user) {
        String username = ServerData.string(user, "username").toLowerCase();
        LinkedHashMap<Integer, String> places = mMyPlaces.get(username);
        if (places == null) {
            places = new LinkedHashMap<>();
            if (user.has("myPlaces")) {
                for (JsonElement element : user.getAsJsonArray("myPlaces")) {
                    JsonObject place = element.getAsJsonObject();
                    places.put(place.get("placeId").getAsInt(), ServerData.string(place, "visitStatus"));
                }
            }
            mMyPlaces.put(username, places);
        }
        return places;
    }

    /**
     * A null status (the app's NONE) removes the place.
     */
    private static void set(LinkedHashMap<Integer, String> places, Integer placeId, String status) {
        if (status == null) {
            places.remove(placeId);
        } else {
            places.put(placeId, status);
        }
    }

    private static JsonArray list(LinkedHashMap<Integer, String> places) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> place : places.entrySet()) {
            list.add(userPlace(place.getKey(), place.getValue()));
        }
        return list;
    }

    private static JsonObject userPlace(Integer placeId, String status) {
        JsonObject json = new JsonObject();
        json.addProperty("placeId", placeId);
        json.addProperty("visitStatus", status);
        return json;
    }
}
