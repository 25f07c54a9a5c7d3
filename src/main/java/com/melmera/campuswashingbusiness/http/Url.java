/*
 * Holds the server endpoint addresses as constants, each joined from one base address and a fixed
 * path. The base comes from the system property Url.IP, with a built-in default when it is unset.
 * As interface fields they are implicitly public static final and are computed once when the
 * interface is initialized, so changing the property afterwards alters none of them.
 */
package com.melmera.campuswashingbusiness.http;

public interface Url {
      /**
       * The default has no trailing slash and every path below starts with "/", so each joined
       * address has exactly one slash between host and path.
       */
      String IP=System.getProperty("Url.IP", "http://203.0.113.10:9083");


    /**
     * Every constant follows the base: with Url.IP set to another host before first use, LOGIN
     * becomes that host followed by /login/login.
     */
    String LOGIN=IP + "/login/login";//登录
    String USERINFO=IP + "/user/userInfo";//用户信息
    String MEMBERLIST=IP + "/merchant/memberList";//子账号列表
    String MEMBERDETAIL=IP + "/merchant/memberDetail";//子账号详情
    String USERMANAGEORGANIZATION=IP + "/merchant/userManageOrganization";//用户可管理机构列表
    String GETSHOPTYPELIST=IP + "/shop/getShopTypeList";//商家类型
    String GETCODE=IP + "/login/getCode";//获取验证码
    String BALANCEINFO=IP + "/wallet/balance/info";//余额详情
    String BALANCEDETAIL=IP + "/wallet/balance/detail";//余额明细详情
    String CASHOUTACCOUNTINFO=IP + "/wallet/cashOutAccount/info";    //提现账户信息
    /**
     * Sits with the cash-out account paths under /wallet/cashOutAccount, as OPERATESMS does
     * further down.
     */
    String CASHOUTACCOUNTAUTHCODE=IP + "/wallet/cashOutAccount/authCode";
    String CASHOUTLIST=IP + "/wallet/cashOut/list";//提现记录
    String CASHOUTDETAIL=IP + "/wallet/cashOut/detail";//提现详情
    String CASHOUTACCOUNTCREATE=IP + "/wallet/cashOutAccount/create";//提现账户创建
    String CASHOUTACCOUNTMODIFY=IP + "/wallet/cashOutAccount/modify";//修改提现账户
    String BALANCELIST=IP + "/wallet/balance/list";//余额列表
    String OPERATESMS=IP + "/wallet/cashOutAccount/operateSms";
    String WITHDRAW=IP + "/wallet/cashOut/withdraw";//提现
    String CALCULATE=IP + "/wallet/cashOut/calculate";//提现计算
    String CATEGORYLIST=IP + "/category/list";//商品类别
    String DISTRIBUTIONLIST=IP + "/funds/distribution/setting/list";//提成配置列表
    String HOMEPAGEDATA=IP + "/homePage/data";//首页数据
    String DISTRIBUTIONDETAILS=IP + "/funds/distribution/setting/details";//提成配置详情
    String DISTRIBUTIONADD=IP + "/funds/distribution/setting/add";//提成配置新增
    String DISTRIBUTIONDELETE=IP + "/funds/distribution/setting/delete";//提成配置删除
    /**
     * The goods paths share the /goods prefix, but none is derived from another, so a server-side
     * prefix change means editing each constant.
     */
    String GOODSLIST=IP + "/goods/list";
    String GOODSCREATE=IP + "/goods/create";
    String STATUSTOTALS=IP + "/goods/statusTotals";

    String GOODSEDIT=IP + "/goods/edit";
    String GOODSDELETE=IP + "/goods/delete";
    String ORDERLIST=IP + "/order/list";
    String CHECKTOKEN=IP + "/login/checkToken";
    String GOODSDETAILS=IP + "/goods/details";
    String ORDERDETAILS=IP + "/order/details";
    String SPULIST=IP + "/spu/list";
    String SHOPSELECTLIST=IP + "/shop/shopSelectList";
    String ORDERREFUND=IP + "/order/refund";
    String SWAPUSERLOGIN=IP + "/login/swapUserLogin";
    String CREATESHOP=IP + "/shop/createShop";
    String DELETESHOP=IP + "/shop/deleteShop";
    String GETSCHOOLLIST=IP + "/shop/getSchoolList";
    String SHOPBUSINESSTYPE=IP + "/shop/shopBusinessType";
    String UPDATESHOP=IP + "/shop/updateShop";
    String SHOPLIST=IP + "/shop/shopList";
    String SHOPDETAIL=IP + "/shop/shopDetail";
    /**
     * HttpRequestAsUploadFile posts every upload to this address instead of taking a url argument,
     * so changing it redirects all uploads.
     */
    String COMMONUPLOAD=IP + "/common/upload";//上传图片文件
    String UPDATEUSERINFO=IP + "/user/updateUserInfo";//更改用户信息
    String UPDATEPASSWORD=IP + "/user/updatePassword";//修改密码
    String USERVERIFY=IP + "/user/verify";
    String VERIFYDETAIL=IP + "/user/verifyDetail";
    String CREATEMEMBER=IP + "/merchant/createMember";//创建子账号
    String USERROLELIST=IP + "/merchant/userRoleList";//查询角色列表
    String MERCHANTLOGOUT=IP + "/merchant/logout";//子用户登出
    String LOGOUT=IP + "/login/logout";//商户端登出
    String USERLOGOUT=IP + "/user/logout";//运营端登出
    String UPDATEMEMBERMENU=IP + "/merchant/updateMemberMenu";//修改用户权限
    String UPDATEPASSWORDBYCODE=IP + "/login/updatePasswordByCode";//手机验证码修改密码
    String GETMENUDETAILLISTBYUSER=IP + "/permission/getMenuDetailListByUser";//权限
    String HOMEINCOME=IP + "/homePage/homeIncome";//首页统计
    String MESSAGECOUNT=IP + "/message/count";//消息数量
    String MESSAGETYPECOUNT=IP + "/message/typeCount";//消息点击列表数量
    String MESSAGEREADALL=IP + "/message/readAll";//消息列表全部已读
    String MESSAGESETTING=IP + "/message/setting";//查看订单消息接受设置
    String MESSAGESETTINGS=IP + "/message/settings";//订单消息接受设置
    String MESSAGESUBTYPELIST=IP + "/message/subtype/list";//消息列表
    String MESSAGELIST=IP + "/message/list";//消息列表点击后
     String ADVANCEDSETTING=IP + "/device/advanced/setting";//五个子属性列表
     /**
      * Device control paths share the /device prefix: this reset-by-order entry, the advanced
      * setting above and the start, clean, advanced values and reset entries below.
      */
     String RESETBYORDER=IP + "/device/resetByOrder";



    String APPVERSION=IP + "/common/appVersion";

    String GETLOGINUSERLIST=IP + "/login/getLoginUserList";//查询上次登录的用户列表
    String SAVETIMEMARKET=IP + "/timeMarket/saveTimeMarket";//新增或编辑分时营销
    String TIMEMARKETLIST=IP + "/timeMarket/list";//分时营销列表
    String TIMEMARKETDETAIL=IP + "/timeMarket/timeMarketDetail";//分时营销详情
    String DELETETIMEMARKET=IP + "/timeMarket/deleteTimeMarket";//删除分时营销
    String UPDATETIMESTATUS=IP + "/timeMarket/updateTimeStatus";//分时营销启用禁用

    /**
     * Kept apart from DEVICESTART below; the two are distinct server paths, /device/startByOrder
     * and /device/start.
     */
    String STARTBYORDER=IP + "/device/startByOrder";//扫码启动机器

    String DEVICESTART=IP + "/device/start";//立即启动机器
    String DEVICECLEAN=IP + "/device/clean";//清理残留金额
    String DEVICEADVANCED=IP + "/device/advanced/values";//高级设置

    String DEVICERESET=IP + "/device/reset";
    //收益
    String TOTALINCOME=IP + "/profit/totalIncome";//收益首页
    /**
     * Like the profit home page above, these paths sit under /profit and are fixed from the same
     * base when the interface is initialized.
     */
    String INCOMEBYDATE=IP + "/profit/incomeByDate";
    String PROFITDETAIL=IP + "/profit/profitDetail";
    String PROFITORDERLIST=IP + "/profit/profitOrderList";
}
