/*
 * Searches lawyers, consultations, cases or assets by keyword. Each type has its own
 * pull-to-refresh list, adapter and listener classes. A type is chosen in a popup filter, which
 * updates selectedType. doSearch checks the entered text, copies it into keyword, copies
 * selectedType into searchType, and calls loadCurrentTab. loadCurrentTab starts the list task for
 * that type. setViewState turns this screen's own state numbers into base-class states and shows
 * the matching layout. The package-visible fields (keyword, searchType, selectedType, request
 * strings, pageNo, hasSearched and the item lists) are shared state read by those helper classes.
 */
package com.solnovo.app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.adapter.ArticleAdapter;
import com.solnovo.app.adapter.DetailItemAdapter;
import com.solnovo.app.adapter.LawyerAdapter;
import com.solnovo.app.adapter.ViewCountAdapter;
import com.solnovo.app.net.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索Activity
 *
 */
public class MyhomePageSearchActivity extends BaseActivity implements
        View.OnClickListener {

    private ImageView backButton;
    ImageView clearButton;
    private ImageView searchButton;
    EditText searchEdit;

    // application全局对象
    AppContext appContext;

    // 图片加载组件
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    /* 搜索类型 */
    // 最后一次搜索的关键字
    String keyword;
    // 最后一次搜索的类型
    int searchType;
    // 当前选择的类型
    int selectedType;

    // 筛选布局
    private LinearLayout filterLayout;
    TextView filterText;
    ImageView filterImage;
    // 弹出窗口
    PopupWindow popupWindow;

    // 弹窗内容及样式
    private ListView popupList;
    /**
     * The entries 律师, 咨询, 案件 and 资产 sit at indexes 0 to 3, in the same order as the searchType
     * cases in loadCurrentTab.
     */
    ArrayList typeList;

    /* 布局切换需要显示和隐藏的组件 */
    // 搜索类型
    private LinearLayout typeCheckLayout;
    private LinearLayout beforeSearchLayout;
    // 无内容提示
    private LinearLayout noDataLayout;
    // 搜索成功布局
    private LinearLayout lawyerLayout;
    private LinearLayout consultLayout;
    private LinearLayout caseLayout;

    /* 搜索结果视图 */
    // 律师列表
    PullToRefreshListView lawyerListView;
    // 咨询列表
    PullToRefreshListView consultListView;
    // 案例列表
    PullToRefreshListView caseListView;
    // 资产列表
    PullToRefreshListView assetListView;

    /* 搜索适配器和视图 */
    //律师
    ArrayList lawyerItems;
    LawyerAdapter lawyerAdapter;
    // 资讯
    ArrayList consultItems;
    DetailItemAdapter consultAdapter;
    // 案例
    List caseItems;
    ArticleAdapter caseAdapter;
    // 资产
    List propertyItems;
    ViewCountAdapter propertyAdapter;

    // 请求类型
    String lawyerApi = "getlwlist";
    String lawyerListType = "3";
    String consultApi = "glist";
    String consultListType = "7";
    String caseApi = "glist";
    String caseListType = "5";
    String propertyApi = "glist";
    String propertyListType = "5";
    String pkey = "YOUR_API_KEY";
    String sessionKeyName = "skey";
    int pageNo = 1;

    // 标志
    boolean hasSearched = false;

    // 回调处理Handler
    Handler handler = new SearchHandler(this);

    // 初始化筛选视图
    private void showFilterPopup(View view) {
        // The arrow image is switched before the popup shows, so it reflects the open state.
        filterImage.setImageResource(R.drawable.pop_up);
        popupWindow.showAsDropDown(view);
    }

    // 搜索布局相关
    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.search_btn_back);
        clearButton = (ImageView) findViewById(R.id.search_icon_clear);
        searchButton = (ImageView) findViewById(R.id.search_icon_search);
        searchEdit = (EditText) findViewById(R.id.search_edit_frame);

        typeCheckLayout = (LinearLayout) findViewById(R.id.search_type_check_linearlayout);
        beforeSearchLayout = (LinearLayout) findViewById(R.id.search_status_before_linearlayout);
        noDataLayout = (LinearLayout) findViewById(R.id.search_status_nodata_linearlayout);
        lawyerLayout = (LinearLayout) findViewById(R.id.search_layer_nr_linearlayout);
        consultLayout = (LinearLayout) findViewById(R.id.search_consulation_nr_linearlayout);
        caseLayout = (LinearLayout) findViewById(R.id.search_case_nr_linearlayout);

        lawyerListView = (PullToRefreshListView) findViewById(R.id.search_nr_proposal_listview);
        consultListView = (PullToRefreshListView) findViewById(R.id.search_nr_information_listview);
        caseListView = (PullToRefreshListView) findViewById(R.id.search_nr_case_listview);
        assetListView = (PullToRefreshListView) findViewById(R.id.search_nr_realestate_listview);

        filterLayout = (LinearLayout) findViewById(R.id.search_filter_linearlayout);
        filterText = (TextView) findViewById(R.id.search_filter_text_txt);
        filterImage = (ImageView) findViewById(R.id.search_filter_type_image);
    }

    // 视图初始化
    private void initViews() {
        // 获取共同对象
        appContext = (AppContext) getApplicationContext();

        // 获取图片加载组件对象
        imageLoader = appContext.imageLoader;
        displayOptions = appContext.displayOptions;

        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        // 搜索栏监听内容改变事件
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        // 律师tab初始化
        initLawyerTab();
        // 咨询tab初始化
        initConsultTab();
        // 案例tab初始化
        initCaseTab();
        // 资产tab初始化
        initPropertyTab();

        filterLayout.setOnClickListener(this);
        initFilterPopup();

        /*
         * 重置最后一次的搜索条件
         */
        selectedType = 0;
        searchType = 0;
        keyword = "";

        /*
         * 绑定标签按钮事件
         */
        initStatusViews(typeCheckLayout, beforeSearchLayout, new SearchButtonClickListener(this));
        setLoadingState(false, "正在搜索...");
    }

    // 律师Tab初始化
    private void initLawyerTab() {
        lawyerItems = new ArrayList();
        lawyerAdapter = new LawyerAdapter(this, lawyerItems, imageLoader, displayOptions);
        lawyerListView.setAdapter(lawyerAdapter);
        lawyerListView.setOnRefreshListener(new SearchLawyersRefreshListener(this));

        // The same pull-down strings are used for all four tabs.
        lawyerListView.getLoadingLayoutProxy().setRefreshingLabel(
                getResources().getString(R.string.pullrefresh_down_loading_txt));

        lawyerListView.getLoadingLayoutProxy().setPullLabel(
                getResources().getString(R.string.pullrefresh_down_pull_txt));

        lawyerListView.getLoadingLayoutProxy().setReleaseLabel(
                getResources().getString(R.string.pullrefresh_down_release_txt));

        lawyerListView.setOnItemClickListener(new SearchLawyerItemClickListener(this));
    }

    // 咨询Tab初始化
    private void initConsultTab() {
        consultItems = new ArrayList();
        consultAdapter = new DetailItemAdapter(this, consultItems, imageLoader, displayOptions);
        consultListView.setAdapter(consultAdapter);
        consultListView.setOnRefreshListener(new SearchConsultRefreshListener(this));

        consultListView.getLoadingLayoutProxy().setRefreshingLabel(
                getResources().getString(R.string.pullrefresh_down_loading_txt));

        consultListView.getLoadingLayoutProxy().setPullLabel(
                getResources().getString(R.string.pullrefresh_down_pull_txt));

        consultListView.getLoadingLayoutProxy().setReleaseLabel(
                getResources().getString(R.string.pullrefresh_down_release_txt));

        consultListView.setOnItemClickListener(new SearchCounselingItemClickListener(this));
    }

    // 案例Tab初始化
    private void initCaseTab() {
        caseItems = new ArrayList();
        caseAdapter = new ArticleAdapter(caseItems, this);
        caseListView.setAdapter(caseAdapter);
        caseListView.setOnRefreshListener(new SearchEntrustRefreshListener(this));

        caseListView.getLoadingLayoutProxy().setRefreshingLabel(
                getResources().getString(R.string.pullrefresh_down_loading_txt));

        caseListView.getLoadingLayoutProxy().setPullLabel(
                getResources().getString(R.string.pullrefresh_down_pull_txt));

        caseListView.getLoadingLayoutProxy().setReleaseLabel(
                getResources().getString(R.string.pullrefresh_down_release_txt));

        caseListView.setOnItemClickListener(new SearchCaseItemClickListener(this));
    }

    // 资产Tab初始化
    private void initPropertyTab() {
        propertyItems = new ArrayList();
        propertyAdapter = new ViewCountAdapter(propertyItems, this);
        assetListView.setAdapter(propertyAdapter);
        assetListView.setOnRefreshListener(new SearchAssetRefreshListener(this));

        assetListView.getLoadingLayoutProxy().setRefreshingLabel(
                getResources().getString(R.string.pullrefresh_down_loading_txt));

        assetListView.getLoadingLayoutProxy().setPullLabel(
                getResources().getString(R.string.pullrefresh_down_pull_txt));

        assetListView.getLoadingLayoutProxy().setReleaseLabel(
                getResources().getString(R.string.pullrefresh_down_release_txt));

        assetListView.setOnItemClickListener(new SearchMarketItemClickListener(this));
    }

    // 初始化筛选弹框内容
    private void initFilterPopup() {
        typeList = new ArrayList();

        Map map = new HashMap();
        map.put("selectType", "律师");
        typeList.add(map);

        Map map1 = new HashMap();
        map1.put("selectType", "咨询");
        typeList.add(map1);

        Map map2 = new HashMap();
        map2.put("selectType", "案件");
        typeList.add(map2);

        Map map3 = new HashMap();
        map3.put("selectType", "资产");
        typeList.add(map3);

        // 根据popup_type_layout创建View对象
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, because the view becomes the popup's content and not part of
        // this layout.
        View view = layoutInflater.inflate(R.layout.popup_type_layout, null);

        popupList = (ListView) view.findViewById(R.id.listlaw);

        popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // A focusable popup takes input while open; together with the background and outside-touch
        // setting below, a touch outside it closes it.
        popupWindow.setFocusable(true);

        SimpleAdapter simpleAdapter = new SimpleAdapter(this, typeList,
                R.layout.popup_type_item_layout,
                new String[]{"selectType"}, new int[]{R.id.typetv});
        popupList.setAdapter(simpleAdapter);
        popupList.setOnItemClickListener(new SearchTypeSelectListener(this));

        // Measuring with 0, 0 (an unspecified size) gives the list's natural width. The popup is
        // then sized to it plus 20, so a list that measures 180 gets a popup 200 wide.
        popupList.measure(0, 0);
        popupWindow.setWidth(popupList.getMeasuredWidth() + 20);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.card_bg));
        popupWindow.setOutsideTouchable(true);

        // The dismiss listener runs however the popup closes, whether by selection or by an
        // outside touch.
        popupWindow.setOnDismissListener(new SearchPopupDismissListener(this));
    }

    // 相应聚焦搜索栏 搜索按钮
    private void doSearch() {
        // 获取当前搜索文本框的内容
        String input = searchEdit.getText().toString().trim();
        /*
         * 去除空格
		 */
        input = input.replaceAll(" ", "");

        // 若无输入内容
        if (input.length() <= 0) {
            // 给出提示
            showToast(getResources().getString(R.string.search_hint_input_keywords));
        }
		/*
		 * 关键字改变 搜索类型改变 或上次搜索失败 时进行搜索动作
		 */
        else if (!keyword.equals(input) || selectedType != searchType || !hasSearched) {

            Log.v("inputtext", "" + input);
            // 更改搜索类型
            keyword = input;
            searchType = selectedType;
            // 开始搜索
            appContext.hideKeyboard(this);

            loadCurrentTab();
        }
    }

    // 根据当前存储字段和加载当前tab内容
    final void loadCurrentTab() {
        // 网络异常
        if (!ApiClient.isNetworkConnected(this)) {
            setViewState(0);
            showStatusPreset(0);
            return;
        }

        // 搜索操作 显示正在搜索中
        setViewState(1);
        switch (searchType) {
            // 搜索律师
            case 0:
                new UserListTask(this, true).execute("");
                break;
            // 搜索咨询
            case 1:
                new LegalQuestionListTask(this, true).execute("");
                break;

            // 搜索案例
            case 2:
                new EntrustListTask(this, true).execute("");
                break;
            // 搜索资产
            case 3:
                new PropertyListTask(this, true).execute("");
                break;

            default:
                break;
        }
    }

    // 切换布局视图
    @Override
    public void setViewState(int state) {
        switch (state) {

            // 无网络
            case 0:

                super.setViewState(3);
                noDataLayout.setVisibility(View.GONE);
                lawyerLayout.setVisibility(View.GONE);
                consultLayout.setVisibility(View.GONE);
                caseLayout.setVisibility(View.GONE);

                break;
            // 正在加载信息
            case 1:

                super.setViewState(state);
                noDataLayout.setVisibility(View.GONE);
                lawyerLayout.setVisibility(View.GONE);
                consultLayout.setVisibility(View.GONE);
                caseLayout.setVisibility(View.GONE);

                break;
            // 无信息
            case 2:

                super.setViewState(2);
                noDataLayout.setVisibility(View.VISIBLE);
                lawyerLayout.setVisibility(View.GONE);
                consultLayout.setVisibility(View.GONE);
                caseLayout.setVisibility(View.GONE);
                break;

            case 3:

                super.setViewState(2);
                noDataLayout.setVisibility(View.GONE);
                lawyerLayout.setVisibility(View.VISIBLE);
                consultLayout.setVisibility(View.GONE);
                caseLayout.setVisibility(View.GONE);

                break;
            case 4:

                super.setViewState(2);
                noDataLayout.setVisibility(View.GONE);
                lawyerLayout.setVisibility(View.GONE);
                consultLayout.setVisibility(View.VISIBLE);
                caseLayout.setVisibility(View.GONE);

                break;
            // 案例界面, 资产界面(7)
            case 5:
            // Assets have no layout of their own: states 5 and 7 share caseLayout and show only
            // one list inside it. For state 7, caseListView is hidden and assetListView is shown.
            case 7:

                super.setViewState(2);
                noDataLayout.setVisibility(View.GONE);
                lawyerLayout.setVisibility(View.GONE);
                consultLayout.setVisibility(View.GONE);
                caseLayout.setVisibility(View.VISIBLE);
                caseListView.setVisibility(state == 5 ? View.VISIBLE : View.GONE);
                assetListView.setVisibility(state == 7 ? View.VISIBLE : View.GONE);
                break;
            // 搜索栏为空
            case 6:
                super.setViewState(4);
                noDataLayout.setVisibility(View.GONE);
                lawyerLayout.setVisibility(View.GONE);
                consultLayout.setVisibility(View.GONE);
                caseLayout.setVisibility(View.GONE);

                break;

            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn_back:
                // 返回键消失
                AppManager.getInstance().finishActivity(this);
                break;

            case R.id.search_icon_clear:
                // 点击取消后 搜索文本框置空 焦点切回搜索栏
                searchEdit.setText("");
                searchEdit.requestFocus();
                // Clearing keyword also means a later search for the same text is no longer
                // treated as a repeat.
                keyword = "";
                // 显示初始界面
                setViewState(6);
                break;
            case R.id.search_icon_search:
                // 搜索按钮
                doSearch();
                break;

            case R.id.search_filter_linearlayout:
                // The popup is anchored below the filter layout.
                showFilterPopup(filterLayout);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myhomepage_search);
        bindViews();
        initViews();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dropping the application reference before super.onDestroy means no later code in this
        // activity can reach it.
        if (appContext != null) {
            appContext = null;
        }

        super.onDestroy();
    }
}
