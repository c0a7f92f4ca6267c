/*
 * Holds the server addresses used by the request classes. Service is the base URL, read once from
 * the hardware.service system property with a built-in default. The page URLs add a web page path
 * ending in an id query. The remaining constants are relative endpoint paths that callers join to
 * Service, as in Conn.Service+Conn.Login.
 */
package com.sh.hardware.hardware.conn;

public interface Conn {
    /**
     * Interface fields are set when Conn is first loaded, so the property must be set before any
     * class reads Conn; later changes are not seen.
     */
    String Service = System.getProperty("hardware.service", "https://www.hardware-shop.example/hardware/");
    /**
     * Img is the same string as Service, so it follows the same property.
     */
    String Img = Service;
    /**
     * The page URLs end in "?id=" and callers append the id, e.g. Goods_Details_Url plus "42" ends
     * in commodityDetails.html?id=42.
     */
    String Model_Url = Service + "web/phoneWeb/uncommonCommodity.html?id=";
    String Goods_Details_Url = Service + "web/phoneWeb/commodityDetails.html?id=";
    /**
     * The goods share page, sent when a goods item is shared.
     */
    String Goods_Share_Url = Service + "web/phoneWeb/share.html?id=";
    String Business_News_Url = Service + "web/phoneWeb/tradeNewsDeetails.html?id=";
    /**
     * Unlike the paths below, Wx_Token is a complete URL read from its own property,
     * hardware.wx.token, and is not joined to Service.
     */
    String Wx_Token = System.getProperty("hardware.wx.token", "https://api.weixin.qq.com/sns/oauth2/access_token");
    /**
     * Each path names a controller and an action without a leading slash, because the default
     * Service already ends with one; e.g. Service+Leader ends in
     * hardware/loginController/selectStartPhoto.
     */
    String Leader = "loginController/selectStartPhoto";
    String Send_Sms = "loginController/sendSMS";
    String Register = "loginController/register";
    /**
     * Login is posted by LoginAsy as a form field named parameter that holds JSON.
     */
    String Login = "loginController/Login";
    String Wx_Login = "loginController/weChatLogin";
    String Bind_Phone = "loginController/bindPhone";
    String Qq_Login = "loginController/QQLogin";
    String Qq_Bind_Phone = "loginController/bindPhoneQQ";
    String Forget_Pwd = "loginController/forgetPassword";
    String Complete_Info = "loginController/completeInformation";
    String Set_Pwd = "loginController/bindPassword";
    String Index = "homePageController/selectHomeAll";
    String Scroll_Activity = "homePageController/scrollActivity";
    String AllSearch="homePageController/AllSearch";
    String Hot_Place="homePageController/selectRimArea";
    String Hot_Recommend="homePageController/hotRecommend";
    String New_Recommend="homePageController/newRecommend";
    String For_You_Select="homePageController/forYouSelect";
    String Platform_Activity="homePageController/carouselActivityDetails";
    String Index_Search_Goods="homePageController/searchCommodity";
    String Index_Search_Shop="homePageController/searchShop";
    String Shop_Details="homePageController/shopDetails";
    String Goods_Details="homePageController/commodityDetails";
    String Gps_Hot_Recommend="homePageController/selectNavigationAntistop";
    String Gps_Searcg_List="homePageController/searchNavigation";
    String Search_Model="homePageController/searchUncommonModel";
    /**
     * Collect_Shop and Cancel_Collect_Shop are sent by CollectShopAsy and CancelCollectShopAsy as
     * PUT requests with a JSON body.
     */
    String Collect_Shop="homePageController/collectShop";
    String Cancel_Collect_Shop="homePageController/uncollectShop";
    String Collect_Goods="homePageController/collectCommodity";
    String Cancel_Collect_Goods="homePageController/uncollectCommodity";
    String exChange_Grade="homePageController/conversionIntegral";
    /**
     * Mine is fetched by MineInfoAsy with a PUT that carries the user id.
     */
    String Mine="myController/selectUserInfo";
    String Join_Dealer="myController/addDealer";
    String Look_JoinInfo="myController/selectDealer";
    String Edit_JoinInfo="myController/updateDealer";
    String Sign="myController/signIn";
    String Sign_Info="myController/selectSignIn";
    String Grade_History="myController/integralDetail";
    String History_Goods="myController/selectHistoryCommodity";
    String History_Shop="myController/selectHistoryShop";
    String Look_Collect_Goods="myController/selectCollectCommodityByUserId";
    String Look_Collect_Shop="myController/selectCollectShopByUserId";
    String Business_Type="myController/selectAllFirstClassfy";
    String Change_Sign="myController/updateUserSignature";
    String Search_Address="myController/selectAddressByUserId";
    String Add_Address="myController/insertAddress";
    String UpLoadImg="upLoadController/fileUpload";
    String UpLoadMultipleImg="upLoadController/uploadAny";
    String UpdateUserInfo="myController/updateUserInfo";
    String FeedBack="myController/insertFeedback";
    String AboutUs="myController/selectRegard";
    String Mine_Ask_List="askBuyController/selectAskBuyByUserId";
    String Shop_Ask_List="askBuyController/selectShopAskBuy";
    String Other_AskBuy="askBuyController/otherAskBuy";
    String AskBuy_Note="askBuyController/selectCommentByAskBuy";
    String Add_AskBuy_Note="askBuyController/addAskBuyComment";
    String Delete_Publish="myController/delectAskbuy";
    String Publish_Ask="askBuyController/publishAskBuy";
    String Update_Publish="myController/updateAskbuy";
    String AskBuy_Shop="askBuyController/selectAskbuyShop";
    String Choose_Goods="chooseCommodityController/selectAllChooseCommodity";
    String Choose_Shop="chooseCommodityController/selectAllChooseShop";
    String NewCommodityRemind="attentionController/selectNewCommodityRemind";
    String Business_News="attentionController/selectAllJournalism";

}
