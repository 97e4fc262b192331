/*
 * Holds one order or payment record as a plain data object: order and member ids, product and
 * course ids, amounts, payment channel and status codes, invoice state, timestamps, and the
 * member's and store's display details. Each field has a getter and a setter that return or store
 * the value as given, with no parsing, validation or defaults, so every code listed in the field
 * comments is only a convention that callers must follow. Most values are strings, including
 * TotalPrice and Balance, while PayPrice and TotalPoint are doubles.
 */
package com.torvelia.yibo.entity;

/**
 * Unset string fields stay null and the two double fields stay 0.0, so a reader cannot tell an
 * unset price or point total from a real zero.
 */
public class TranstrationOrdersInfo {
    /**
     * These codes are kept as strings, so callers compare them as text such as "1" with equals
     * rather than as numbers, and nothing here checks a value against the listed codes.
     */
    private String OrderId,    //String	订单id
            MemberId,	//String	会员编号
            Recharge,	//  用于判断是否为充值订单
            PayMethod,	//  后台控制
            Title,	//String	商品名称
            PayType;	//String	1-微信  2-支付宝    3-珟光
    /**
     * TotalPrice is text while PayPrice is a double, so any comparison or arithmetic between them
     * needs the caller to parse TotalPrice first.
     */
    private String TotalPrice;	//String	总计金额
    private String Balance;	//String	交易余额（支付完成或充值完成后的金额）
    private double PayPrice;	//Double	支付金额（和总计金额对应）
    private String ProductId;	//String	产品编号
    /**
     * Point is a string on each order, unlike the numeric TotalPoint kept further down.
     */
    private String Point;		//积分
    /**
     * Status and IsInvoice are single codes held in strings, and the time fields are plain strings
     * too, so their format and time zone are whatever the setter was given.
     */
    private String CurriculumId,  //String	课程编号
            CurriculumName,   //String	课程名称
            PayAccount,	//String	支付账户（微信或支付宝等来交易的账号）
            OutPayOrderNo,	//String  Recharge为1时  用于查询充值用
            QrcodeInfo,//String	二维码地址（价格计算ok后自动接口产生二维码并传递给客户用）
            PayApiOrderId,	//String	第三方返回的OrderId
            Status,  //String	交易状态 0待支付 3已支付 2充值入账订单 4未提现 5已提现
            IsInvoice, //String	是否开票 Y 开票 N 为开票 P申请开票已打印 S发送快递单 已收件
            InvoiceAppleTime,   //String	开票申请时间，充值订单时间
            AddTime,//String	订单添加时间
            EditTime// String	订单修改时间
            ,PayTime;	//String	支付时间
    /**
     * SdkData holds its result code as text, so a caller testing for success must compare strings.
     */
    private String TradeNo,	 //String	交易号
            SdkData,//String	ret:0 ok  -1 失败
            ErrMsg,	//String	返回错误信息
            StoreId,	//String	机构id
            SystemId;	//String	系统id
    private String Mobile,	//String	用户手机号
            NickName,	//String	用户昵称
            RealName;	//String	用户真实姓名
    private String StoreName,
            ImgUrl,
            WxCode,
            AppTpl;
    private  double TotalPoint;  //积分总额

    public String getWxCode() {
        return WxCode;
    }

    public void setWxCode(String wxCode) {
        WxCode = wxCode;
    }

    public String getAppTpl() {
        return AppTpl;
    }

    public void setAppTpl(String appTpl) {
        AppTpl = appTpl;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getRecharge() {
        return Recharge;
    }

    public void setRecharge(String recharge) {
        Recharge = recharge;
    }

    public String getPayMethod() {
        return PayMethod;
    }

    public void setPayMethod(String payMethod) {
        PayMethod = payMethod;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    /**
     * Returns a primitive, so this getter never yields null, and an order whose pay amount was
     * never set reads as 0.0.
     */
    public double getPayPrice() {
        return PayPrice;
    }

    /**
     * Stores the value unchecked, so negative, NaN or infinite amounts are kept as given.
     */
    public void setPayPrice(double payPrice) {
        PayPrice = payPrice;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getPoint() {
        return Point;
    }

    public void setPoint(String point) {
        Point = point;
    }

    public String getCurriculumId() {
        return CurriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        CurriculumId = curriculumId;
    }

    public String getCurriculumName() {
        return CurriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        CurriculumName = curriculumName;
    }

    public String getPayAccount() {
        return PayAccount;
    }

    public void setPayAccount(String payAccount) {
        PayAccount = payAccount;
    }

    public String getOutPayOrderNo() {
        return OutPayOrderNo;
    }

    /**
     * No link to Recharge is enforced, so this value can be set or read whatever Recharge holds.
     */
    public void setOutPayOrderNo(String outPayOrderNo) {
        OutPayOrderNo = outPayOrderNo;
    }

    public String getQrcodeInfo() {
        return QrcodeInfo;
    }

    public void setQrcodeInfo(String qrcodeInfo) {
        QrcodeInfo = qrcodeInfo;
    }

    public String getPayApiOrderId() {
        return PayApiOrderId;
    }

    public void setPayApiOrderId(String payApiOrderId) {
        PayApiOrderId = payApiOrderId;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * Accepts any string, including null or a code outside those listed on the field.
     */
    public void setStatus(String status) {
        Status = status;
    }

    public String getIsInvoice() {
        return IsInvoice;
    }

    /**
     * As with setStatus, any letter or null is stored, and the Y, N, P and S codes on the field
     * are not enforced here.
     */
    public void setIsInvoice(String isInvoice) {
        IsInvoice = isInvoice;
    }

    public String getInvoiceAppleTime() {
        return InvoiceAppleTime;
    }

    public void setInvoiceAppleTime(String invoiceAppleTime) {
        InvoiceAppleTime = invoiceAppleTime;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getEditTime() {
        return EditTime;
    }

    public void setEditTime(String editTime) {
        EditTime = editTime;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public String getTradeNo() {
        return TradeNo;
    }

    public void setTradeNo(String tradeNo) {
        TradeNo = tradeNo;
    }

    public String getSdkData() {
        return SdkData;
    }

    public void setSdkData(String sdkData) {
        SdkData = sdkData;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getSystemId() {
        return SystemId;
    }

    public void setSystemId(String systemId) {
        SystemId = systemId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    /**
     * Like getPayPrice, returns a primitive that is 0.0 when never set.
     */
    public double getTotalPoint() {
        return TotalPoint;
    }

    /**
     * Stores the total unrounded, so fractional points are kept as given.
     */
    public void setTotalPoint(double totalPoint) {
        TotalPoint = totalPoint;
    }
}
