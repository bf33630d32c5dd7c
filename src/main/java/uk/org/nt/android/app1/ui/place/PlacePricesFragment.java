/*
 * Shows a place's admission prices as one scrolling list: a header with the place summary and
 * price note, category dividers, price rows, and a footer with gift-aid and membership links.
 * onCreate reads the place from the arguments, and onCreateView binds the RecyclerView.
 * onActivityCreated then starts a PlacePricesLoader, whose onPricesLoaded callback turns the
 * cursor into Price entries and installs a new PricesAdapter. The adapter shifts positions by one
 * for the header and uses the fragment's mPlaceItem, mFormatter and mImageLoader for header and
 * footer binding.
 */
package uk.org.nt.android.app1.ui.place;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.model.AdmissionPrices;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemCreator;
import uk.org.nt.android.app1.ui.image.CircleImageLoader;
import uk.org.nt.android.app1.ui.image.ImageLoader;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.ui.widget.PlaceSummary;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.AnalyticsUtils;
import uk.org.nt.android.app1.util.LinkUtils;
import uk.org.nt.android.app1.util.SelectableLinkMovementMethod;
import uk.org.nt.android.app1.util.TextFormatter;
import uk.org.nt.android.app1.util.WebUtils;

public class PlacePricesFragment extends BaseFragment<PlaceInfoActivity> implements
    PlacePricesLoader.OnPricesLoadedListener {

  @Inject
  AdobeAnalytics mAdobeAnalytics;

  /**
   * Set in onCreate from the arguments. onActivityCreated and the adapter's header and footer read
   * it, so it must exist before the loader starts.
   */
  private PlaceItem mPlaceItem;
  @Inject
  protected TextFormatter mFormatter;
  private ImageLoader mImageLoader;
  /**
   * The same list object is passed to each new PricesAdapter. onPricesLoaded clears and refills it
   * before setting that adapter.
   */
  private final List<Price> mPrices = new ArrayList<>();
  @BindView(R.id.prices_list_view)
  protected RecyclerView mPricesListView;

  public PlacePricesFragment() {
  }

  /**
   * Builds a row entry from one admission-price record. The title is the group name, a space, then
   * the name when a group name exists, otherwise just the name; for example, group "Family" and
   * name "2 adults" give "Family 2 adults". The record's _id becomes the stable id the adapter
   * reports.
   */
  private Price getAsPrice(ContentValues contentValues) {
    Price price = new Price();
    price.id = Integer.valueOf(contentValues.getAsInteger(BaseColumns._ID));
    price.viewType = PricesAdapter.ROW_VIEW_TYPE;

    String nameGroup = contentValues.getAsString("group_name");
    String name = contentValues.getAsString("name");
    if (nameGroup != null) {
      price.title = nameGroup + " " + name;
    } else {
      price.title = name;
    }

    // The amounts stay as Integer objects and may be null. They are passed to mFormatter.price
    // unchanged.
    price.giftAidAmount = contentValues.getAsInteger("gift_aid_amount");
    price.giftAidCurrency = contentValues.getAsString("gift_aid_currency");

    price.standardAmount = contentValues.getAsInteger("standard_amount");
    price.standardCurrency = contentValues.getAsString("standard_currency");

    price.groupMinimum = contentValues.getAsInteger("group_minimum");

    return price;
  }

  /**
   * The arguments must hold the PlaceItem:PLACE_ITEM_AVAILABLE key, or onCreate throws.
   */
  public static PlacePricesFragment newInstance(Bundle args) {
    PlacePricesFragment fragment = new PlacePricesFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // This runs after onCreate, so mPlaceItem is set. The place's _id selects the prices, which
    // arrive later through onPricesLoaded.
    mActivity.setActionBarTitle(getResources().getString(R.string.place_attraction_prices));
    PlacePricesLoader loader = new PlacePricesLoader(getActivity(), LoaderManager.getInstance(this), this);
    loader.load(mPlaceItem.getPlace().getAsLong(BaseColumns._ID));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Missing arguments fail here, at creation, rather than later when the loader or adapter reads
    // mPlaceItem.
    if (getArguments() == null || !getArguments().containsKey("PlaceItem:PLACE_ITEM_AVAILABLE")) {
      throw new IllegalArgumentException("place must not be null");
    }

    mPlaceItem = PlaceItemCreator.fromBundle(getContext(), getArguments());
    mImageLoader = new CircleImageLoader(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_place_prices, container, false);

    // Binding must come before setLayoutManager, because mPricesListView is null until it is
    // bound.
    unbinder = ButterKnife.bind(this, rootView);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    layoutManager.scrollToPosition(0);
    mPricesListView.setLayoutManager(layoutManager);

    return rootView;
  }


  @Override
  public void onPricesLoaded(Cursor cursor) {
    // Rows are expected to arrive grouped by category. A divider entry is inserted each time a
    // row's category differs from the previous one, so categories A, A, B give divider A, row,
    // row, divider B, row. lastCategoryTitle starts as an empty string, so the first row gets a
    // divider unless its category is empty.
    mPrices.clear();
    String lastCategoryTitle = "";

    // Divider ids count down from -100 (-100, -101, and so on), so they stay negative and unique
    // among dividers.
    int divisoryId = -100;
    if (cursor.moveToFirst()) {
      do {
        ContentValues contentValues = AdmissionPrices.admissionPrice(cursor);
        if (!contentValues.getAsString("category").equals(lastCategoryTitle)) {
          lastCategoryTitle = contentValues.getAsString("category");

          Price price = new Price();
          price.id = divisoryId;
          price.viewType = PricesAdapter.CATEGORY_VIEW_TYPE;
          price.title = lastCategoryTitle;
          mPrices.add(price);
          divisoryId--;
        }
        mPrices.add(getAsPrice(contentValues));
      } while (cursor.moveToNext());
    }

    // A new adapter is set on each load rather than notifying the old one. An empty cursor still
    // shows the header and footer.
    mPricesListView.setAdapter(new PricesAdapter(mPrices));
  }

  /**
   * Position 0 is always the header and the last position is always the footer. Positions in
   * between map to mPrices at position - 1. Stable ids let RecyclerView match items across
   * rebinds.
   */
  public class PricesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int FOOTER_ID = -501;
    private static final int HEADER_ID = -500;
    /**
     * Each Price stores CATEGORY_VIEW_TYPE or ROW_VIEW_TYPE as its viewType, so all four values
     * must stay distinct.
     */
    private static final int HEADER_VIEW_TYPE = 0;
    private static final int CATEGORY_VIEW_TYPE = 1;
    private static final int ROW_VIEW_TYPE = 2;
    private static final int FOOTER_VIEW_TYPE = 3;

    private List<Price> mPrices = new ArrayList<>();

    public PricesAdapter(List<Price> prices) {
      setHasStableIds(true);
      mPrices = prices;
    }

    @Override
    public int getItemCount() {
      // Add two for the header and footer
      return mPrices.size() + 2;
    }

    @Override
    public long getItemId(int position) {
      // Positions past the footer return -1. Example with three entries: the count is 5, position
      // 0 gives -500, position 4 gives -501, and position 2 gives mPrices.get(1).id.
      if (position < mPrices.size() + 2) {
        if (getItemViewType(position) == HEADER_VIEW_TYPE) {
          return HEADER_ID;
        }

        if (getItemViewType(position) == FOOTER_VIEW_TYPE) {
          return FOOTER_ID;
        }

        return mPrices.get(position - 1).id;
      }
      return -1;
    }

    @Override
    public int getItemViewType(int position) {
      if (position == 0) {
        return HEADER_VIEW_TYPE;
      } else if (position == getItemCount() - 1) {
        return FOOTER_VIEW_TYPE;
      } else {
        return mPrices.get(position - 1).getViewType();
      }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      int itemViewType = getItemViewType(position);
      switch (itemViewType) {
        case HEADER_VIEW_TYPE:
          HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
          String admissionPriceNote = mPlaceItem.getPlace().getAsString("admission_price_note");

          headerHolder.placeSummary.showPlaceSummary(mPlaceItem.getPlace(), mFormatter);
          mImageLoader.loadImage(mPlaceItem.getHeroImage(), headerHolder.placeSummary
              .getImageView());

          // Holders are recycled, so both branches must set visibility. GONE hides the note
          // without leaving blank space.
          if (admissionPriceNote != null && admissionPriceNote.length() > 0) {
            headerHolder.admissionPriceNote.setVisibility(View.VISIBLE);

            // The note is treated as HTML, then auto-linked. The movement method set in
            // HeaderViewHolder makes those links respond to taps.
            LinkUtils.autoLinkSpanned(mFormatter.htmlSpannableBuilderForTextView(admissionPriceNote),
                headerHolder.admissionPriceNote, null, null);
          } else {
            headerHolder.admissionPriceNote.setVisibility(View.GONE);
          }

          break;
        case FOOTER_VIEW_TYPE:
          FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
          // This is the place's "id" field, not its _id. Each link passes it with its url to
          // AnalyticsUtils.appendTrackingCodeTo.
          final String placeId = mPlaceItem.getPlace().getAsString("id");

          // Listeners are replaced on every bind, so a recycled footer never keeps another place's
          // id.
          footerViewHolder.giftAidLink.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
              String url = AnalyticsUtils.appendTrackingCodeTo(getString(R.string
                  .gift_aid_tracking_code_url), placeId);
              WebUtils.openUrlExternally(getContext(), url, PlacePricesFragment.this);
            }
          });

          footerViewHolder.memberLink.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
              String url = AnalyticsUtils.appendTrackingCodeTo(getString(R.string
                  .membership_tracking_code_url), placeId);
              WebUtils.openUrlExternally(getContext(), url, PlacePricesFragment.this);
            }
          });
          break;
        case ROW_VIEW_TYPE:
          // Dividers and rows share mPrices, so the same position - 1 shift applies to both cases.
          Price price = mPrices.get(position - 1);

          RowViewHolder rowViewHolder = (RowViewHolder) holder;
          rowViewHolder.pricesNameView.setText(mFormatter.priceLabel(price.title, ""));
          rowViewHolder.giftAidAmountView.setText(mFormatter.price(price.giftAidAmount,
              price.giftAidCurrency));
          rowViewHolder.standardAmountView.setText(mFormatter.price(price.standardAmount,
              price.standardCurrency));
          break;
        case CATEGORY_VIEW_TYPE:
          Price categoryDivisor = mPrices.get(position - 1);
          CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
          categoryViewHolder.categoryView.setText(categoryDivisor.title);
          break;
        default:
          break;
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder viewHolder = null;
      View view;
      switch (viewType) {
        case HEADER_VIEW_TYPE:
          // Inflating with attachToRoot false lets RecyclerView attach the view itself while the
          // parent's layout params still apply.
          view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_place_prices_header, parent,
              false);
          viewHolder = new HeaderViewHolder(view);
          break;
        case CATEGORY_VIEW_TYPE:
          view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_prices_category, parent,
              false);
          viewHolder = new CategoryViewHolder(view);
          break;
        case ROW_VIEW_TYPE:
          view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_prices, parent,
              false);
          viewHolder = new RowViewHolder(view);
          break;
        case FOOTER_VIEW_TYPE:
          view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_place_prices_footer, parent,
              false);
          viewHolder = new FooterViewHolder(view);
          break;
        default:
          viewHolder = null;
          break;
      }
      return viewHolder;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.place_summary)
      PlaceSummary placeSummary;

      @BindView(R.id.ticket_note_text)
      TextView admissionPriceNote;

      public HeaderViewHolder(View itemView) {
        super(itemView);
        unbinder = ButterKnife.bind(this, itemView);

        // This is set once per holder so the links built in onBindViewHolder respond to taps.
        admissionPriceNote.setMovementMethod(SelectableLinkMovementMethod.getInstance());
      }
    }

    public class RowViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.price_category)
      TextView pricesNameView;
      @BindView(R.id.price_gift_aid_amount)
      TextView giftAidAmountView;
      @BindView(R.id.price_standard_amount)
      TextView standardAmountView;

      public RowViewHolder(View view) {
        super(view);
        unbinder = ButterKnife.bind(this, view);

        view.setTag(this);
      }
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.category_name)
      TextView categoryView;

      public CategoryViewHolder(View view) {
        super(view);
        unbinder = ButterKnife.bind(this, view);
      }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.gift_aid_link)
      TextView giftAidLink;

      @BindView(R.id.membership_link)
      TextView memberLink;

      public FooterViewHolder(View view) {
        super(view);
        unbinder = ButterKnife.bind(this, view);
      }
    }

  }

  /**
   * One list entry, either a category divider (only id, viewType and title are set) or a price
   * row. The amounts and groupMinimum are nullable Integers copied from the record.
   */
  private static class Price {
    protected Integer giftAidAmount;
    protected String giftAidCurrency;
    protected Integer groupMinimum;
    protected int id;
    protected Integer standardAmount;
    protected String standardCurrency;
    protected String title;
    protected int viewType;

    public int getViewType() {
      return viewType;
    }
  }

}
