/*
 * Shared helpers for the table contracts: map builds an identity projection map, and builder wraps
 * one table with that map and distinct results.
 */
package uk.org.nt.android.app1.data.database;

import android.database.sqlite.SQLiteQueryBuilder;

import java.util.HashMap;
import java.util.Map;

public abstract class Tables {
	protected static SQLiteQueryBuilder builder(String table, Map<String, String> projectionMap) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(table);
		qb.setProjectionMap(projectionMap);
		qb.setDistinct(true);
		return qb;
	}

	/**
	 * Each column maps to itself, so names pass through unchanged and the builder refuses unlisted
	 * names.
	 */
	protected static Map<String, String> map(String[] columns) {
		Map<String, String> projection = new HashMap<>();
		for (String column: columns) {
			projection.put(column, column);
		}
		return projection;
	}
}
