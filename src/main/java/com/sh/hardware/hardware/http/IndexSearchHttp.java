/*
 * Runs four searches against the server and hands each page of results to an
 * IndexSearchResultListener as display rows: goods, models, shops, and goods filtered by address
 * and category. Each public method copies its filters and the fixed page size into one of the
 * static request classes at the bottom, turns it into JSON with Gson and sends it as the body of a
 * PUT. The callbacks share one shape. They show the activity's loading view when the call starts,
 * then parse the reply. Each record becomes a SearchDetailsData tagged with a row kind, and the
 * callback reports whether the last page was reached. context and listener come from BaseHttp and
 * are read inside the asynchronous callbacks.
 */
package com.sh.hardware.hardware.http;

import com.google.gson.Gson;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.data.BaseSearchDetailsData;
import com.sh.hardware.hardware.data.GpsSearchDetailsData;
import com.sh.hardware.hardware.data.GpsSearchModelData;
import com.sh.hardware.hardware.data.IndexSearchGoodsData;
import com.sh.hardware.hardware.data.IndexSearchShopData;
import com.sh.hardware.hardware.data.SearchDetailsData;
import com.sh.hardware.hardware.data.SearchDetailsEmptyData;
import com.sh.hardware.hardware.interfaces.IndexSearchRequestListener;
import com.sh.hardware.hardware.interfaces.IndexSearchResultListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Every method returns void and starts an asynchronous call. Results reach callers only through
 * listener.searchData. Failures show as short toasts, while exceptions thrown during parsing or
 * mapping appear only in the stack-trace log.
 */
public class IndexSearchHttp extends BaseHttp<IndexSearchResultListener> implements IndexSearchRequestListener {

    /**
     * Number of rows asked for in each request. All four searches send it as pageSize, and no
     * method lets a caller override it.
     */
    private static final int PageSize = 10;

    /**
     * context must be a BaseActivity because the callbacks call its showLoadingView and
     * hideLoadingView and use it for toasts. listener receives every page that parses and maps
     * successfully.
     */
    public IndexSearchHttp(BaseActivity context, IndexSearchResultListener listener) {
        super(context, listener);
    }

    /**
     * Searches goods by keyword, with label, price, minimum-quantity, brand, address and sort
     * filters. page is sent as currentPage and later compared with the server's totalPages to set
     * isbottom. isLoadMore is passed back unchanged, and it also suppresses the empty-result
     * placeholder. The method returns before any reply arrives.
     */
    @Override
    public void searchGoods(int page, String keyword, String dir, String sortType, String label, String minPrice, String maxPrice, String minLeastNum, String maxLeastNum, String brand, String shopAddress, boolean isLoadMore) {
        // keyword is sent under the commodityName key.
        SearchGoodsData data = new SearchGoodsData(keyword, PageSize, page, dir, sortType, label, minPrice, maxPrice, minLeastNum, maxLeastNum, brand, shopAddress);
        // Gson writes each field of SearchGoodsData under its own name. A default Gson leaves out
        // fields that are null, so an unset filter is missing from the body rather than sent as
        // null.
        String json = new Gson().toJson(data);
        // Sends a PUT to Conn.Service plus Conn.Index_Search_Goods with the JSON string as its
        // body. The StringCallback methods below run later, when OkHttpUtils delivers the outcome.
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.Index_Search_Goods)
                .requestBody(json)
                .build()
                .execute(new StringCallback() {
                    // Shows the loading view as the request starts. Every later path, whether
                    // error, null parse, failure flag, success or exception, hides it again.
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    // Covers network or HTTP-level failure. The listener is not called, so the
                    // caller gets no rows for this page.
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        context.hideLoadingView();
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    // Parses the body into IndexSearchGoodsData. Both a null parse result and a
                    // flag of "failure" end in a toast, and the second case shows the server's
                    // describe text.
                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            IndexSearchGoodsData json = GsonUtils.parseJSON(s, IndexSearchGoodsData.class);
                            if (null != json) {
                                // Only the exact string "failure" is treated as an error. Any
                                // other flag value takes the success branch. A null flag throws
                                // here and ends up in the catch.
                                if (json.getFlag().equals("failure")) {
                                    T.showShort(context, json.getDescribe());
                                } else {
                                    List<BaseSearchDetailsData> data = new ArrayList<>();
                                    IndexSearchGoodsData.ResultBean result = json.getResult();
                                    boolean isbottom = false;
                                    // isbottom tells the listener that no further page exists.
                                    // With totalPages 3, page 3 gives true and page 2 gives false.
                                    // Page 4 also gives true, and when totalPages is 0 every page
                                    // counts as the bottom.
                                    if (page >= result.getPage().getTotalPages()) {
                                        isbottom = true;
                                    } else {
                                        isbottom = false;
                                    }
                                    // Builds one row per commodity, in the order the server
                                    // returns them. If any nested value used below is null (shop,
                                    // storefront, label or creation date), the loop throws. The
                                    // catch then swallows the error, and the listener gets nothing
                                    // for this page.
                                    for (int i1 = 0; i1 < json.getResult().getCommodityList().size(); i1++) {
                                        IndexSearchGoodsData.ResultBean.CommodityListBean bean = json.getResult().getCommodityList().get(i1);
                                        IndexSearchGoodsData.ResultBean.CommodityListBean.ShopBeanX shop = bean.getShop();
                                        List<String> item = new ArrayList<>();
                                        // A comma-separated label becomes one tag per part, so
                                        // "a,b" gives two tags. String.split drops trailing empty
                                        // parts, so "a,b," also gives two. A label without a comma
                                        // becomes a single tag, unchanged.
                                        if (bean.getStorefront().getLabel().contains(",")) {
                                            String[] s1 = bean.getStorefront().getLabel().split(",");
                                            item.addAll(Arrays.asList(s1));
                                        } else {
                                            item.add(bean.getStorefront().getLabel());
                                        }
                                        // Kind 0 marks a goods row. Of the creation timestamp,
                                        // only the part before the first T is kept, with dashes
                                        // turned into slashes. A value shaped yyyy-MM-ddTHH:mm:ss
                                        // therefore shows as yyyy/MM/dd, and a value with no T is
                                        // kept whole, with slashes.
                                        data.add(new SearchDetailsData(0, bean.getId(), bean.getShopId(), bean.getSlideshow1(), bean.getCommodityName(), bean.getIntroduction(), item, bean.getPrice(), bean.getCollectCommodities(), shop.getShopName(), bean.getStorefront().getShopAddress(), bean.getCreatDate().split("T")[0].replace("-", "/")));
                                    }
                                    // A first load that returns no rows gets one
                                    // SearchDetailsEmptyData placeholder so the list can show an
                                    // empty state. A load-more that returns no rows sends an empty
                                    // list instead.
                                    if (data.size() == 0 && !isLoadMore) {
                                        data.add(new SearchDetailsEmptyData());
                                    }
                                    // Passes the rows, the isLoadMore value the search was called
                                    // with, and the computed bottom flag.
                                    listener.searchData(data, isLoadMore, isbottom);
                                    context.hideLoadingView();
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            // Errors while mapping are only logged. The user sees neither a toast
                            // nor new rows.
                            e.printStackTrace();
                        } finally {
                            // Runs on every path through onResponse, so the loading view is hidden
                            // even when parsing or mapping throws.
                            context.hideLoadingView();
                        }
                    }
                });
    }

    /**
     * Searches models by keyword, which is sent under the UncommonModelName key. page and
     * isLoadMore work as in searchGoods.
     */
    @Override
    public void searchModel(int page, String keyword, String dir, String sortType, String label, String brand, String shopAddress, boolean isLoadMore) {
        // keyword becomes UncommonModelName, the capitalised key the server receives.
        SearchModelData data = new SearchModelData(keyword, PageSize, page, dir, sortType, label, brand, shopAddress);
        // Uses the same serialization and transport as searchGoods, but SearchModelData has no
        // price or quantity bounds, and the endpoint is Conn.Search_Model.
        String json = new Gson().toJson(data);
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.Search_Model)
                .requestBody(json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        context.hideLoadingView();
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            // Model results arrive as GpsSearchModelData. Its list is read through
                            // getUncommonModelShop, and each entry carries a shop name and a
                            // storefront.
                            GpsSearchModelData json = GsonUtils.parseJSON(s, GpsSearchModelData.class);
                            if (null != json) {
                                if (json.getFlag().equals("failure")) {
                                    T.showShort(context, json.getDescribe());
                                } else {
                                    List<BaseSearchDetailsData> data = new ArrayList<>();
                                    GpsSearchModelData.ResultBean result = json.getResult();
                                    boolean isbottom = false;
                                    // Uses the same bottom rule as searchGoods: page greater than
                                    // or equal to totalPages ends paging.
                                    if (page >= result.getPage().getTotalPages()) {
                                        isbottom = true;
                                    } else {
                                        isbottom = false;
                                    }
                                    // Each row's id and shopId are taken from the entry's
                                    // storefront, not from the entry itself.
                                    for (int i1 = 0; i1 < result.getUncommonModelShop().size(); i1++) {
                                        GpsSearchModelData.ResultBean.UncommonModelShopBean bean = result.getUncommonModelShop().get(i1);
                                        GpsSearchModelData.ResultBean.UncommonModelShopBean.StorefrontBean storefront = bean.getStorefront();
                                        List<String> item = new ArrayList<>();
                                        if (storefront.getLabel().contains(",")) {
                                            String[] s1 = storefront.getLabel().split(",");
                                            item.addAll(Arrays.asList(s1));
                                        } else {
                                            item.add(storefront.getLabel());
                                        }
                                        // Kind 1 marks a model row. The shop name fills both the
                                        // title and the shop-name slot. Introduction and price are
                                        // empty strings, and the collect value comes from
                                        // getCollectShop. The date is the storefront's creation
                                        // time, trimmed as in searchGoods.
                                        data.add(new SearchDetailsData(1, storefront.getId(), storefront.getShopId(), storefront.getSlideshow1(), bean.getShopName(), "", item, "", bean.getCollectShop(), bean.getShopName(), storefront.getShopAddress(), storefront.getCreatDate().split("T")[0].replace("-", "/")));
                                    }
                                    // Uses the same placeholder rule as searchGoods: only an empty
                                    // result that is not a load-more gets SearchDetailsEmptyData.
                                    if (data.size() == 0 && !isLoadMore) {
                                        data.add(new SearchDetailsEmptyData());
                                    }
                                    listener.searchData(data, isLoadMore, isbottom);
                                    context.hideLoadingView();
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            // A null storefront or label in any entry ends here, so none of the
                            // page's rows reach the listener.
                            e.printStackTrace();
                        } finally {
                            // Hides the loading view on every path, exceptions included.
                            context.hideLoadingView();
                        }
                    }
                });
    }

    /**
     * Searches shops by name. The keyword is sent as shopName, along with the same label, brand,
     * address and sort filters as searchModel. Paging, the placeholder and the loading view work
     * as in searchGoods.
     */
    @Override
    public void searchShop(int page, String keyword, String dir, String sortType, String label, String brand, String shopAddress, boolean isLoadMore) {
        // The argument order must match SearchShopData's constructor. Every filter is a String, so
        // swapping two of them would still compile.
        SearchShopData data = new SearchShopData(keyword, PageSize, page, dir, sortType, label, brand, shopAddress);
        String json = new Gson().toJson(data);
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.Index_Search_Shop)
                .requestBody(json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        context.hideLoadingView();
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String json, int i) {
                        try {
                            IndexSearchShopData s = GsonUtils.parseJSON(json, IndexSearchShopData.class);
                            if (null != s) {
                                if (s.getFlag().equals("failure")) {
                                    T.showShort(context, s.getDescribe());
                                } else {
                                    List<BaseSearchDetailsData> data = new ArrayList<>();
                                    IndexSearchShopData.ResultBean result = s.getResult();
                                    boolean isbottom = false;
                                    // totalPages comes from the shop reply's own page object. The
                                    // comparison is the same as in the other searches.
                                    if (page >= result.getPage().getTotalPages()) {
                                        isbottom = true;
                                    } else {
                                        isbottom = false;
                                    }
                                    // The loop bound reads s.getResult() and the body reads
                                    // result, and both are the same ResultBean.
                                    for (int i1 = 0; i1 < s.getResult().getShopList().size(); i1++) {
                                        IndexSearchShopData.ResultBean.ShopListBean bean = result.getShopList().get(i1);
                                        // Each shop row takes its subtitle from the dealer. A null
                                        // dealer throws at getDealerName and sends the whole page
                                        // to the catch.
                                        IndexSearchShopData.ResultBean.ShopListBean.DealerBeanX dealer = bean.getDealer();
                                        List<String> item = new ArrayList<>();
                                        IndexSearchShopData.ResultBean.ShopListBean.StorefrontBeanX storefront = bean.getStorefront();
                                        if (storefront.getLabel().contains(",")) {
                                            String[] s1 = storefront.getLabel().split(",");
                                            item.addAll(Arrays.asList(s1));
                                        } else {
                                            item.add(storefront.getLabel());
                                        }
                                        // Kind 2 marks a shop row. The id is the shop's own id,
                                        // while shopId comes from its storefront. The dealer name
                                        // goes where goods rows put the shop name. The date is the
                                        // shop's creation time, not the storefront's.
                                        data.add(new SearchDetailsData(2, bean.getId(), bean.getStorefront().getShopId(), storefront.getSlideshow1(), bean.getShopName(), "", item, "", bean.getCollectShop(), dealer.getDealerName(), storefront.getShopAddress(), bean.getCreatDate().split("T")[0].replace("-", "/")));
                                    }
                                    // Uses the same placeholder rule: an empty first load shows
                                    // the empty row, and an empty load-more adds nothing.
                                    if (data.size() == 0 && !isLoadMore) {
                                        data.add(new SearchDetailsEmptyData());
                                    }
                                    listener.searchData(data, isLoadMore, isbottom);
                                    context.hideLoadingView();
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Hides the loading view on every path, exceptions included.
                            context.hideLoadingView();
                        }
                    }
                });
    }

    /**
     * Lists goods with shopAddress and firstClassfy as extra filters and commodityName as the
     * keyword. The price, quantity, brand, label and sort filters match searchGoods. Paging, the
     * placeholder and the loading view behave the same way.
     */
    @Override
    public void searchByGps(int page, String commodityName, String shopAddress, String firstClassfy, String dir, String sortType, String label, String minPrice, String maxPrice, String minLeastNum, String maxLeastNum, String brand, boolean isLoadMore) {
        // The constructor takes shopAddress, firstClassfy and commodityName first, then paging and
        // filters, which is not this method's parameter order.
        SearchByGps data = new SearchByGps(shopAddress, firstClassfy, commodityName, PageSize, page, dir, sortType, label, minPrice, maxPrice, minLeastNum, maxLeastNum, brand);
        String json = new Gson().toJson(data);
        // Sends a PUT to Conn.Service plus Conn.Gps_Searcg_List with the JSON body.
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.Gps_Searcg_List)
                .requestBody(json)
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onBefore(Request request, int id) {
                                 super.onBefore(request, id);
                                 context.showLoadingView();
                             }

                             @Override
                             public void onError(Call call, Exception e, int i) {
                                 context.hideLoadingView();
                                 T.showShort(context, "数据加载失败，请稍后再试");
                             }

                             @Override
                             public void onResponse(String s, int i) {
                                 try {
                                     // The reply type differs from searchGoods, and its rows are
                                     // read with getCommList. Each record uses the same getters,
                                     // so the mapping below matches searchGoods.
                                     GpsSearchDetailsData json = GsonUtils.parseJSON(s, GpsSearchDetailsData.class);
                                     if (null != json) {
                                         if (json.getFlag().equals("failure")) {
                                             T.showShort(context, json.getDescribe());
                                         } else {
                                             List<BaseSearchDetailsData> data = new ArrayList<>();
                                             GpsSearchDetailsData.ResultBean result = json.getResult();
                                             boolean isbottom = false;
                                             // Uses the same bottom rule: page greater than or
                                             // equal to totalPages sets isbottom.
                                             if (page >= result.getPage().getTotalPages()) {
                                                 isbottom = true;
                                             } else {
                                                 isbottom = false;
                                             }
                                             for (int i1 = 0; i1 < result.getCommList().size(); i1++) {
                                                 GpsSearchDetailsData.ResultBean.CommListBean bean = result.getCommList().get(i1);
                                                 GpsSearchDetailsData.ResultBean.CommListBean.ShopBean shop = bean.getShop();
                                                 List<String> item = new ArrayList<>();
                                                 if (bean.getStorefront().getLabel().contains(",")) {
                                                     String[] s1 = bean.getStorefront().getLabel().split(",");
                                                     item.addAll(Arrays.asList(s1));
                                                 } else {
                                                     item.add(bean.getStorefront().getLabel());
                                                 }
                                                 // Kind 0 again, so these results render as ordinary
                                                 // goods rows, with the same tag split and date
                                                 // trimming.
                                                 data.add(new SearchDetailsData(0, bean.getId(), bean.getShopId(), bean.getSlideshow1(), bean.getCommodityName(), bean.getIntroduction(), item, bean.getPrice(), bean.getCollectCommodities(), shop.getShopName(), bean.getStorefront().getShopAddress(), bean.getCreatDate().split("T")[0].replace("-", "/")));
                                             }
                                             if (data.size() == 0 && !isLoadMore) {
                                                 data.add(new SearchDetailsEmptyData());
                                             }
                                             // isLoadMore and isbottom mean the same here as in
                                             // searchGoods.
                                             listener.searchData(data, isLoadMore, isbottom);
                                             context.hideLoadingView();
                                         }
                                     } else {
                                         T.showShort(context, "数据加载失败，请稍后再试");
                                     }
                                 } catch (Exception e) {
                                     e.printStackTrace();
                                 } finally {
                                     // Hides the loading view on every path, exceptions included.
                                     context.hideLoadingView();
                                 }
                             }
                         }

                );
    }

    /**
     * Request body for searchGoods. Gson serializes its fields directly, so the field names are
     * the JSON keys, and renaming a field changes what the server receives. The getters and
     * setters play no part in that serialization. The class is static, so an instance holds no
     * reference to an enclosing IndexSearchHttp.
     */
    static class SearchGoodsData {

        /**
         * Carries the search keyword.
         */
        private String commodityName;
        /**
         * Always PageSize when built by searchGoods.
         */
        private int pageSize;
        /**
         * The caller's page value. The same number is later compared with totalPages.
         */
        private int currentPage;
        private String dir;
        private String sortType;
        private String label;
        /**
         * The price and quantity bounds are Strings, so they go out as JSON strings rather than
         * numbers. Only null values are left out of the body.
         */
        private String minPrice;
        private String maxPrice;
        private String minLeastNum;
        private String maxLeastNum;
        private String brand;
        private String shopAddress;

        /**
         * The arguments follow the field order. Every parameter after currentPage is a String, so
         * the compiler cannot catch a swapped pair.
         */
        public SearchGoodsData(String commodityName, int pageSize, int currentPage, String dir, String sortType, String label, String minPrice, String maxPrice, String minLeastNum, String maxLeastNum, String brand, String shopAddress) {
            this.commodityName = commodityName;
            this.pageSize = pageSize;
            this.currentPage = currentPage;
            this.dir = dir;
            this.sortType = sortType;
            this.label = label;
            this.minPrice = minPrice;
            this.maxPrice = maxPrice;
            this.minLeastNum = minLeastNum;
            this.maxLeastNum = maxLeastNum;
            this.brand = brand;
            this.shopAddress = shopAddress;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public String getDir() {
            return dir;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public String getSortType() {
            return sortType;
        }

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public String getMinLeastNum() {
            return minLeastNum;
        }

        public void setMinLeastNum(String minLeastNum) {
            this.minLeastNum = minLeastNum;
        }

        public String getMaxLeastNum() {
            return maxLeastNum;
        }

        public void setMaxLeastNum(String maxLeastNum) {
            this.maxLeastNum = maxLeastNum;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }
    }

    /**
     * Request body for searchModel. As with the other request classes, its field names are its
     * JSON keys. It carries no price or quantity bounds.
     */
    static class SearchModelData {


        // Field name is the JSON key sent to the server.
        private String UncommonModelName;
        private int pageSize;
        private int currentPage;
        private String dir;
        private String sortType;
        private String label;
        private String brand;
        private String shopAddress;

        /**
         * The parameter name is lower camel case, but the field keeps its capital U, and the JSON
         * key follows the field.
         */
        public SearchModelData(String uncommonModelName, int pageSize, int currentPage, String dir, String sortType, String label, String brand, String shopAddress) {
            this.UncommonModelName = uncommonModelName;
            this.pageSize = pageSize;
            this.currentPage = currentPage;
            this.dir = dir;
            this.sortType = sortType;
            this.label = label;
            this.brand = brand;
            this.shopAddress = shopAddress;
        }

        public String getUncommonModelName() {
            return UncommonModelName;
        }

        public void setUncommonModelName(String uncommonModelName) {
            this.UncommonModelName = uncommonModelName;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public String getDir() {
            return dir;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public String getSortType() {
            return sortType;
        }

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }
    }

    /**
     * Request body for searchShop. The keyword travels as shopName.
     */
    static class SearchShopData {

        private String shopName;
        private int pageSize;
        private int currentPage;
        private String dir;
        private String sortType;
        private String label;
        private String brand;
        private String shopAddress;

        /**
         * Takes the same paging and filter order as SearchModelData, with the keyword first.
         */
        public SearchShopData(String shopName, int pageSize, int currentPage, String dir, String sortType, String label, String brand, String shopAddress) {
            this.shopName = shopName;
            this.pageSize = pageSize;
            this.currentPage = currentPage;
            this.dir = dir;
            this.sortType = sortType;
            this.label = label;
            this.brand = brand;
            this.shopAddress = shopAddress;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public String getDir() {
            return dir;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public String getSortType() {
            return sortType;
        }

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }
    }

    /**
     * Request body for searchByGps. It holds a field for each searchByGps filter, the keyword and
     * the two paging values.
     */
    static class SearchByGps {

        private String shopAddress;
        /**
         * The key is spelled firstClassfy, and the server receives that exact spelling, so
         * renaming the field changes the request.
         */
        private String firstClassfy;
        private String commodityName;
        private int pageSize;
        private int currentPage;
        private String dir;
        private String sortType;
        private String label;
        private String minPrice;
        private String maxPrice;
        private String minLeastNum;
        private String maxLeastNum;
        private String brand;

        /**
         * Takes thirteen arguments, eleven of them Strings. searchByGps must pass them in exactly
         * this order.
         */
        public SearchByGps(String shopAddress, String firstClassfy, String commodityName, int pageSize, int currentPage, String dir, String sortType, String label, String minPrice, String maxPrice, String minLeastNum, String maxLeastNum, String brand) {
            this.shopAddress = shopAddress;
            this.firstClassfy = firstClassfy;
            this.commodityName = commodityName;
            this.pageSize = pageSize;
            this.currentPage = currentPage;
            this.dir = dir;
            this.sortType = sortType;
            this.label = label;
            this.minPrice = minPrice;
            this.maxPrice = maxPrice;
            this.minLeastNum = minLeastNum;
            this.maxLeastNum = maxLeastNum;
            this.brand = brand;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getFirstClassfy() {
            return firstClassfy;
        }

        public void setFirstClassfy(String firstClassfy) {
            this.firstClassfy = firstClassfy;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public String getDir() {
            return dir;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public String getSortType() {
            return sortType;
        }

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public String getMinLeastNum() {
            return minLeastNum;
        }

        public void setMinLeastNum(String minLeastNum) {
            this.minLeastNum = minLeastNum;
        }

        public String getMaxLeastNum() {
            return maxLeastNum;
        }

        public void setMaxLeastNum(String maxLeastNum) {
            this.maxLeastNum = maxLeastNum;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }
    }
}
