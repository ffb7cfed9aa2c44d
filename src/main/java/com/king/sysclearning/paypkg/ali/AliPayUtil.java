/*
 * Builds an Alipay order string from an AliOrderInfo, signs it with the order's private key and
 * hands it to the Alipay SDK. pay runs getOrderInfo and then sign, URL-encodes the signature, and
 * appends it together with the sign type. It then calls PayTask on a new thread, and the SDK's
 * result string comes back on the UI thread to the listener given to setPayResultInterface.
 */
package com.king.sysclearning.paypkg.ali;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.king.sysclearning.paypkg.oldpay.entity.PayResultInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AliPayUtil {
	private Activity activity;
	public AliPayUtil(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Read on the UI thread when the payment returns; if it is still null then, the result is
	 * dropped.
	 */
	PayResultInterface payResultInterface;

	public void setPayResultInterface(PayResultInterface payResultInterface) {
		this.payResultInterface = payResultInterface;
	}

	/**
	 * call alipay sdk pay. 调用SDK支付
	 * 
	 */
	public void pay(AliOrderInfo orderInfo) {
		String orderInfoStr = getOrderInfo(orderInfo);

		/**
		 * 特别注意，这里的签名逻辑需要放在服务端，切勿将私钥泄露在代码中！
		 */
		String sign = sign(orderInfoStr, orderInfo.getAppPrivateSecert());
		// Only the signature is URL-encoded; the order values are sent as they are.
		try {
			/**
			 * 仅需对sign 做URL编码
			 */
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		/**
		 * 完整的符合支付宝参数规范的订单信息
		 */
		final String payInfo = orderInfoStr + "&sign=\"" + sign + "\"&"
				+ getSignType();

		// PayTask.pay blocks until the payment finishes, so it runs on its own thread and posts
		// the result back through runOnUiThread.
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(activity);
				// 调用支付接口，获取支付结果
				final String result = alipay.pay(payInfo, true);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (payResultInterface != null) {
							payResultInterface.onResult(result);
						}
					}
				});
			}
		};

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * create the order info. 创建订单信息
	 * 
	 */
	public String getOrderInfo(AliOrderInfo orderInfo) {
		// Each value is wrapped in double quotes and joined with &, and a null field appears as
		// the text null.
		String orderInfoStr = "";

		// 签约合作者身份ID
		orderInfoStr = "partner=" + "\"" + orderInfo.getPartnerID() + "\"";

		// 签约卖家支付宝账号
		orderInfoStr += "&seller_id=" + "\"" + orderInfo.getAccountID() + "\"";

		// 商户网站唯一订单号
		orderInfoStr += "&out_trade_no=" + "\"" + orderInfo.getOrderid() + "\"";

		// 商品名称
		orderInfoStr += "&subject=" + "\"" + orderInfo.getProductName() + "\"";

		// 商品详情
		orderInfoStr += "&body=" + "\"" + orderInfo.getProductName() + "\"";

		// 商品金额
		orderInfoStr += "&total_fee=" + "\"" + orderInfo.getTotalMoney() + "\"";

		// 服务器异步通知页面路径
		orderInfoStr += "&notify_url=" + "\"" + orderInfo.getNotifyUrl() + "\"";

		// 服务接口名称， 固定值
		orderInfoStr += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfoStr += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfoStr += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间：30分钟
		orderInfoStr += "&it_b_pay=\"30m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
		orderInfoStr += "&return_url=\"m.alipay.com\"";

		return orderInfoStr;
	}

	/**
	 * sign the order info. 对订单信息进行签名
	 * 
	 * @param content
	 *            待签名订单信息
	 */
	public String sign(String content, String privateStr) {
		return SignUtils.sign(content, privateStr);
	}

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	public String getSignType() {
		return "sign_type=\"RSA\"";
	}

}
