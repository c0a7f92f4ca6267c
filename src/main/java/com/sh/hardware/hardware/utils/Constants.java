/*
 * Holds app-wide constants of two kinds. String constants serve as keys for intent extras and
 * saved values, and most are equal to their own names. Int constants are the codes stored under
 * those keys, or request codes for screens that return a result. JpushReceive reads Where_To_Login
 * and Exit_Login from here to mark a forced logout.
 */
package com.sh.hardware.hardware.utils;

public class Constants {
    public final static String WX_APP_ID="YOUR_WX_APP_ID";
    public final static String WX_APP_SECRET="YOUR_WX_APP_SECRET";
    public final static String ShopAddress="ShopAddress";//选择商家地址
    public final static int Shop_Model=2;//跳转到商家的模式,跟shopmoreactivity用
    public final static String SHOP_WHERE="SHOP_WHERE";//判断是商家内地址选择
    public final static String Search_type="Search_type";//判断搜索类型，商品还是商家

    public final static String User_Id="User_Id";//用户的id
    /**
     * Sort codes are strings that come in pairs, with odd values ascending and even values
     * descending: "1"/"2" for Synthesize, "3"/"4" for Collect and "5"/"6" for Price.
     */
    public final static String Price_Up="5";//价格的升序
    public final static String Price_Down="6";//价格的降序
    public final static String Synthesize_Up="1";//排序的升序
    public final static String Synthesize_Down="2";//排序的降序
    public final static String Collect_Up="3";//收藏的升序
    public final static String Collect_Down="4";//收藏的降序

    /**
     * A negative request code asks for no result when passed to startActivityForResult.
     */
    public final static int Request_Normal=-1;//普通的没有回调

    /**
     * These hex codes are small decimal numbers: 0x9001 is 36865, 0x9002 is 36866 and 0x9003 is
     * 36867, all within 16 bits.
     */
    public final static int Request_SMS=0x9001;//验证码的的回调
    public final static int Request_Register=0x9002;//注册成功回调
    public final static int Request_Sign=0x9003;//签到成功回调

    public final static String FirstClassfy="FirstClassfy";//父分类id
    public final static String Shop_Id="Shop_Id";//商家的id
    public final static String News_Id="News_Id";
    public final static String Carousel_Id="Carousel_Id";//commodityfragment用于区签，需要知道点击的轮播
    public final static String Goods_Id="Goods_Id";//商品的id
    public final static String Gps_Id="Gps_Id";

    public final static String Mine_Address="Mine_Address";//用于在地址管理选择的地址
    public final static String Open_Id="Open_Id";//用于分享的时候显示对应的数据

    public final static String Business="Business";//商圈界面的筛选
    public final static String CompleteData="CompleteData";
    public final static String Change_Bar="Change_Bar";
    public final static String Publish_Data="Publish_Data";//发布界面拿公告数据

    public final static String Shop_Home_Type="Shop_Home_Type";//商圈入住时候的店铺地址选择
    public final static int Permission=0x9001;//进行权限授权
    public final static String Is_Shop="Is_Shop";

    //     商家入住申请类型
    public final static int Shop_One=0;//个人
    /**
     * Shop application types are numbered 0 to 2, starting with Shop_One at 0.
     */
    public final static int Shop_Two=1;//企业
    public final static int Shop_Three=2;//四合一补贴图

    public final static String Where_To_Goods="Where_To_Goods";//判断跳转到商品详情的位置
    public final static int Other_To_Goods=2;//其他跳转到商品详情

    /**
     * Its int values include Complete_info (1), Change_info (2) and Exit_Login (5556).
     */
    public final static String Where_To_Login="Where_To_Login";//判断是从哪个界面跳转到登录界面的
    public final static String ReLogin="ReLogin";

    public final static String Where_To_Business="Where_To_Business";//判断是否是商圈的跳转界面
    public final static int Complete_info=1;//完善资料跳转登陆界面
    public final static int Change_info=2;//修改资料

    /**
     * JpushReceive puts this under Where_To_Login when a type 1 notification forces a logout.
     */
    public final static int Exit_Login=5556;//退出登录

    public final static String TITLE="TITLE";//ShopCompleteActivity用于显示标记是主营还是副营
    public final static String TAB_POSITION="TAB_POSITION";

    public final static int Wx_Login=1;//微信登录
    public final static int Qq_Login=2;//QQ登录

    /**
     * The screen codes below reuse values across groups; for example, 1 is Choose, Goods, Main and
     * Shop_To_Goods. A value only identifies a screen together with the key it was read under.
     */
    public final static int Index=0;//跳转到首页
    public final static int Choose=1;

    public final static int Shop_To_Goods=1;//在商家跳转到商品详情
    public final static int Shop=2;//跳转到商家界面

    public final static int Mine=4;
    public final static int Goods=1;//跳转到商品界面

    public final static int Sex_woman=0;//女
    public final static int Sex_man=1;

    public final static int Attention=2;//页面位置改变联动
    public final static int Main=1;
    public final static String IndexFragment="IndexFragment";
    public final static String ChooseFragment="ChooseFragment";
    public final static String AttentionFragment="AttentionFragment";
    public final static String MineFragment="MineFragment";
    public final static int AskToBuy=3;//我要求购
    public final static String AskToBuyFragment="AskToBuyFragment";

    public final static int Shop_Home=0;//跳转到商家主界面
    public final static int Shop_Details=3;//跳转到商家详细信息界面

    public final static int Goods_Details=2;//跳转到商品详细信息界面


    public final static int Leader=4;//跳转到团队

    public final static String Login_Type="Login_Type";

    /**
     * 0x9006 is 36870.
     */
    public final static int Attention_tip=0x9002;//好友吐槽
    public final static int Attention_news=0x9003;//好友动态
    public final static int Attention_Business=0x9006;//商圈关注
}
