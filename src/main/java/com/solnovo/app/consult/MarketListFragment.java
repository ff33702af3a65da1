/*
 * Shows a pull-to-refresh list of market asset entries, with area, type and price filters, a
 * transfer-asset entry point and login gating. onCreateView inflates the root once, wires the
 * views, starts PingRunnable on a new thread and registers a broadcast receiver. The filter popups
 * are built later, when MarketHandler receives message 666. Listener classes in the package read
 * and write its package-visible fields, such as the filter codes, dataLoaded, listView and
 * loginDialog. Each reload shown here starts by putting listView into the refreshing state, which
 * calls MarketRefreshListener.
 */
package com.solnovo.app.consult;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.R;
import com.solnovo.app.adapter.ViewCountAdapter;
import com.solnovo.app.data.CategoryFilter;
import com.solnovo.app.data.RegionData;
import com.solnovo.app.ui.BusinessMarketAssignAssests;
import com.solnovo.app.widget.ConfirmDialog;
import com.solnovo.app.widget.DropdownPopup;
import com.solnovo.app.widget.PopupMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MarketListFragment extends StatusViewFragment implements View.OnClickListener {

    /**
     * Cached across onCreateView calls, so views are bound and initialised only once per fragment
     * instance.
     */
    private View rootView;
    private TextView titleView;

    private TextView transferView;

    private ImageView transferIcon;

    private LinearLayout assignLayout;

    private LinearLayout areaFilterLayout;

    private LinearLayout typeFilterLayout;

    private LinearLayout priceFilterLayout;

    /**
     * The filter labels are package-visible because MarketFilterItemClickListener and
     * MarketRefreshReceiver rewrite them.
     */
    TextView areaText;
    TextView typeText;
    TextView priceText;
    private ImageView areaArrow;
    private ImageView typeArrow;
    private ImageView priceArrow;

    /**
     * Shared with the listeners so they can switch its mode and trigger refreshes.
     */
    PullToRefreshListView listView;

    LinearLayout bottomBar;
    LinearLayout sideBar;

    /**
     * Holds whichever login prompt is showing, so the dialog button listeners can dismiss it.
     */
    ConfirmDialog loginDialog;

    /**
     * Registered once with the views and unregistered in onDestroy; the field is final and non-null,
     * so the null check in onDestroy never skips.
     */
    private final BroadcastReceiver refreshReceiver = new MarketRefreshReceiver(MarketListFragment.this);


    ViewCountAdapter listAdapter;

    /**
     * This first list is replaced in initViews, and listAdapter is built over the new one.
     */
    List items = new ArrayList();

    AppContext appContext;


    /**
     * Set true in initViews and cleared by LoadListTask when a load ends, so onResume loads only
     * until one load has ended and while no data is loaded.
     */
    boolean dataReady = false;
    /**
     * Cleared before each category or price change and each broadcast reload; onResume refreshes
     * while it is false.
     */
    boolean dataLoaded = false;


    /**
     * The filter codes use an empty string as their reset value, which MarketRefreshReceiver
     * restores together with the placeholder labels.
     */
    int pageIndex = 1;
    String areaCode = "";
    String typeCode = "";
    String priceCode = "";


    /**
     * These stay null until initFilterPopups runs, so the filter cases in onClick rely on message
     * 666 having been handled first.
     */
    CategoryFilter categoryData;
    RegionData regionData;
    DropdownPopup categoryPopup;
    DropdownPopup regionPopup;

    /**
     * Looks up every view field from rootView; initViews uses these fields, so this method must
     * run first.
     */
    private void bindViews() {

        titleView = (TextView) rootView.findViewById(R.id.layout_title_textview);

        assignLayout = (LinearLayout) rootView.findViewById(R.id.AssignAssestsLayout);

        transferView = (TextView) rootView.findViewById(R.id.AssignAssestsText);
        transferIcon = (ImageView) rootView.findViewById(R.id.AssignAssestsImage);


        areaFilterLayout = (LinearLayout) rootView.findViewById(R.id.areaFilterLayout);
        typeFilterLayout = (LinearLayout) rootView.findViewById(R.id.typeFilterLayout);
        priceFilterLayout = (LinearLayout) rootView.findViewById(R.id.priceFilterLayout);

        areaText = (TextView) rootView.findViewById(R.id.areaText);
        typeText = (TextView) rootView.findViewById(R.id.typeText);
        priceText = (TextView) rootView.findViewById(R.id.priceText);

        areaArrow = (ImageView) rootView.findViewById(R.id.areaArrow);
        typeArrow = (ImageView) rootView.findViewById(R.id.typeArrow);
        priceArrow = (ImageView) rootView.findViewById(R.id.priceArrow);

        bottomBar = (LinearLayout) rootView.findViewById(R.id.bottomBar);
        sideBar = (LinearLayout) rootView.findViewById(R.id.sideBar);

        listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
    }

    /**
     * Sets the labels and listeners, creates the adapter over a fresh list, and sets separate pull
     * labels for the start and the end of the list.
     */
    private void initViews() {

        titleView.setText("金融资产交易");

        transferView.setText("转让\n资产");

        transferIcon.setImageResource(R.drawable.ic_business_market_transfer2);

        // Cast to AppContext for the login checks in onClick and MarketItemClickListener.
        appContext = (AppContext) getActivity().getApplicationContext();

        dataReady = true;


        assignLayout.setOnClickListener(this);

        areaFilterLayout.setOnClickListener(this);
        typeFilterLayout.setOnClickListener(this);
        priceFilterLayout.setOnClickListener(this);


        items = new ArrayList();

        listAdapter = new ViewCountAdapter(items, getActivity()
                .getBaseContext());

        listView.setAdapter(listAdapter);

        listView.setOnRefreshListener(new MarketRefreshListener(MarketListFragment.this));


        // The first three labels apply to the end (pull-up) loading layout, and the next three to
        // the start (pull-down) layout.
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getResources().getString(R.string.pull_to_refresh_refreshing_label));
        listView.getLoadingLayoutProxy(false, true).setPullLabel(getResources().getString(R.string.pull_to_refresh_pull_label));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getResources().getString(R.string.pull_to_refresh_release_label));
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(getResources().getString(R.string.pull_to_refresh_from_top_refreshing_label));
        listView.getLoadingLayoutProxy(true, false).setPullLabel(getResources().getString(R.string.pull_to_refresh_from_top_pull_label));
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel(getResources().getString(R.string.pull_to_refresh_from_top_release_label));


        listView.setOnItemClickListener(new MarketItemClickListener(MarketListFragment.this));

        attachViews(bottomBar, sideBar, new RetryClickListener(MarketListFragment.this));
    }


    /**
     * Invoked from MarketHandler on message 666. categoryPopup lists categories and writes to the
     * type text and arrow, while regionPopup lists provinces and writes to the area text and arrow.
     */
    final void initFilterPopups() {


        categoryData = new CategoryFilter(true);

        // The first-level items come from categoryData; MarketFilterItemClickListener swaps them
        // for sub-categories when a tapped category has any.
        categoryPopup = new DropdownPopup(getActivity(), PopupMode.BOTH, categoryData.getCategories(), ViewGroup.LayoutParams.WRAP_CONTENT, typeText, typeArrow);


        categoryPopup.setOnItemClickListener(new MarketFilterItemClickListener(MarketListFragment.this));


        categoryPopup.setSecondaryItemClickListener(new CategoryClickListener(MarketListFragment.this));


        regionData = new RegionData(getActivity(), true);

        regionPopup = new DropdownPopup(getActivity(), PopupMode.BOTH, regionData.getProvinces(), ViewGroup.LayoutParams.WRAP_CONTENT, areaText, areaArrow);

        regionPopup.setOnItemClickListener(new ProvinceClickListener(MarketListFragment.this));
        regionPopup.setSecondaryItemClickListener(new CityClickListener(MarketListFragment.this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.areaFilterLayout:
                categoryPopup.show(areaFilterLayout);
                break;
            case R.id.typeFilterLayout:
                regionPopup.show(typeFilterLayout);
                break;
            case R.id.priceFilterLayout:
                // Toggles between price ascending and the default order, reloading from page 1.
                boolean byPrice = priceCode.equals("");
                // Example: a priceCode of "" becomes "asc" with the ascending label, and a second
                // tap turns "asc" back into "" with the default label.
                priceCode = byPrice ? "asc" : "";
                priceText.setText(byPrice ? R.string.busiMarket_assests_price_up : R.string.busiMarket_order_default);
                dataLoaded = false;
                // Switching to PULL_FROM_START before setRefreshing makes the refresh run from the
                // top. BOTH is then restored so pulling from the end works again.
                listView.setMode(Mode.PULL_FROM_START);
                listView.setRefreshing();
                listView.setMode(Mode.BOTH);
                showState(1);
                break;


            case R.id.AssignAssestsLayout:


                // Transferring requires login. The prompt's buttons either dismiss the dialog or
                // open login with the publish extra.
                if (!appContext.isLoggedIn()) {
                    loginDialog = ConfirmDialog.create(getActivity(), "提示", "需要登录才能查看内容!", "继续看", new DismissDialogListener(MarketListFragment.this), "去登录", new MarketLoginClickListener(MarketListFragment.this));
                    loginDialog.show();
                } else {

                    Intent intent = new Intent(getActivity(), BusinessMarketAssignAssests.class);
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater mInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call binds views, starts the thread and registers the receiver; later
        // calls skip all three.
        if (rootView == null) {

            // Inflated with a null parent; the view is attached only when it is returned.
            rootView = mInflater.inflate(R.layout.listfragment_template, null);

            bindViews();

            initViews();

            // PingRunnable gets this fragment but runs on a plain new thread, so Android allows it
            // no direct view changes.
            new Thread(new PingRunnable(MarketListFragment.this)).start();

            // The receiver resets the filters and reloads when this action is broadcast; it is
            // unregistered in onDestroy.
            getActivity().registerReceiver(refreshReceiver, new IntentFilter(
                    "com.solnovo.message.addbusinessmarket"));
        }

        // The root view is cached; detach it from its previous parent before reuse.
        ViewGroup parent = (ViewGroup) rootView.getParent();


        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    /**
     * Created when the fragment is constructed, before onCreateView, so it already exists when the
     * background thread starts.
     */
    Handler handler = new MarketHandler(MarketListFragment.this);

    @Override
    public void onDestroy() {

        // Clears the reference that initViews set.
        if (appContext != null)
            appContext = null;
        if (refreshReceiver != null) {
            // Assumes onCreateView registered the receiver; unregistering one that was never
            // registered throws IllegalArgumentException.
            getActivity().unregisterReceiver(refreshReceiver);
        }

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (dataReady || !dataLoaded) {
            showState(1);
            listView.setRefreshing();
        }
    }
}
