/*
 * Lets page JavaScript call into Java. Static methods build XML request bodies that describe the
 * device, and instance methods take result query strings and pass them on as Bundles to the
 * hosting ActivityCallback. Every request document has a request root holding network type,
 * carrier, MAC address, phone number, model, OS version, locale, device id and a fixed plugin_ver;
 * appid, pid or userid are added depending on the request. Login and payment results are split on
 * & and =, copied into TextData or SettingsData, and delivered through loginConfirm or
 * paymentConfirm. closeWebView, cancelLogin and endConfirm instead post Runnables, which read this
 * object's context and callback when they run.
 */
package com.telmeza.iab;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Xml;

import com.telmeza.iab.core.AesUtil;
import com.telmeza.iab.core.DeviceInfo;
import com.telmeza.iab.core.IdFileStore;
import com.telmeza.iab.core.ResourceUtil;
import com.telmeza.iab.data.SettingsData;
import com.telmeza.iab.data.TextData;
import com.telmeza.iab.receiver.ActivityCallback;

import java.io.StringWriter;
import java.text.SimpleDateFormat;

import org.xmlpull.v1.XmlSerializer;

/** JavaScript에서 Java로 통신을 하기 위한 클래스 */
public final class PlugInBridge {
	/**
	 * Shared with LoginBroadcastTask, LoginCancelTask and PurchaseCompleteTask, which read it when
	 * their posted run executes. It is used for string resources, id storage and starting
	 * activities.
	 */
	Context context = null;
	/**
	 * The same object as context, cast at construction. Every result, broadcast and finish request
	 * goes through it.
	 */
	ActivityCallback callback = null;
	
	/**
	 * Leaves context and callback null, so only the static request builders and parseResult are
	 * usable with such an instance; every instance method dereferences one of these fields.
	 */
	public PlugInBridge() {}
	
	public PlugInBridge(Context context) {
		this.context = context;
		// Throws ClassCastException unless the given context also implements ActivityCallback.
		callback = (ActivityCallback)context;
	}
	
	//결제 검색요청 시 파라미터를 셋팅하기 위한 함수.
	//언어코드 등 기기 정보를 넣었음.
	/** 결제요청전 검색 모듈요청에 관한 함수
	 * @param context - Context */
	public static String searchPlugInMsgs(Context context){
		// Builds the XML in memory. On any exception the error is logged and whatever was already
		// written is returned, which may be an empty string or an unterminated document, never
		// null.
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			serializer.setOutput(writer);
			serializer.startDocument("UTF-8", null);
			// Turns on indentation, so the returned text has line breaks and spaces between
			// elements.
			serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
			// Elements are written in this fixed order. This builder leaves out the appid, pid and
			// userid elements that the other builders add.
			serializer.startTag(null, "request");

			serializer.startTag(null, "network_type");
			serializer.text(DeviceInfo.getNetworkType(context));
			serializer.endTag(null, "network_type");

			serializer.startTag(null, "carrierInfo");
			serializer.text(DeviceInfo.getSimOperatorCode(context));
			serializer.endTag(null, "carrierInfo");

			serializer.startTag(null, "mac_addr");
			serializer.text(DeviceInfo.getMacAddress(context));
			serializer.endTag(null, "mac_addr");

			serializer.startTag(null, "mdn");
			serializer.text(DeviceInfo.getPhoneNumber(context));
			serializer.endTag(null, "mdn");

			serializer.startTag(null, "gdcd");
			serializer.text(DeviceInfo.getDeviceModel());
			serializer.endTag(null, "gdcd");

			serializer.startTag(null, "os_version");
			serializer.text(DeviceInfo.getOsVersion());
			serializer.endTag(null, "os_version");

			serializer.startTag(null, "locale");
			serializer.text(DeviceInfo.getLanguageCode(context));
			serializer.endTag(null, "locale");

			serializer.startTag(null, "imei");
			serializer.text(DeviceInfo.getDeviceId(context));
			serializer.endTag(null, "imei");
			
			serializer.startTag(null, "plugin_ver");
			// The same literal appears in all four builders; change them together.
			serializer.text("201206084");
			serializer.endTag(null, "plugin_ver");

			serializer.endTag(null, "request");
			serializer.endDocument();
			
			// DEBUG
			StringBuilder sb = new StringBuilder();
			sb.append("[Request XML(SearchPlugInMsgs)]\n");
			sb.append(writer.toString());
		} catch (Exception e) {
			Log.e("nimbus_IAB_Web_PlugIn", "[nimbus IAB] Creating xml file error : SEARCH_PLUG_IN_MSGS");
			e.printStackTrace();
		}
		// Returned even after a failure, because the writer still holds the partial output.
		return writer.toString();
	}
	
	/** 회원인증에 관한 요청 함수
	 * @param context - Context
	 * @param appId - App ID */
	public static String authItems(Context context,String appId){
		// Same layout as searchPlugInMsgs, with appid inserted after network_type and userid
		// inserted before imei. appId is written exactly as given.
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", null);
            serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
            serializer.startTag(null, "request");

            serializer.startTag(null, "network_type");
            serializer.text(DeviceInfo.getNetworkType(context));
			serializer.endTag(null, "network_type");

			serializer.startTag(null, "appid");
            serializer.text(appId);
            serializer.endTag(null, "appid");

            serializer.startTag(null, "carrierInfo");
            serializer.text(DeviceInfo.getSimOperatorCode(context));
            serializer.endTag(null, "carrierInfo");

            serializer.startTag(null, "mac_addr");
            serializer.text(DeviceInfo.getMacAddress(context));
			serializer.endTag(null, "mac_addr");

			serializer.startTag(null, "mdn");
			serializer.text(DeviceInfo.getPhoneNumber(context));
			serializer.endTag(null, "mdn");

			serializer.startTag(null, "gdcd");
			serializer.text(DeviceInfo.getDeviceModel());
            serializer.endTag(null, "gdcd");

            serializer.startTag(null, "os_version");
            serializer.text(DeviceInfo.getOsVersion());
            serializer.endTag(null, "os_version");

			serializer.startTag(null, "locale");
			serializer.text(DeviceInfo.getLanguageCode(context));
            serializer.endTag(null, "locale");

			serializer.startTag(null, "userid");
			// Loads the id through IdFileStore. In this class, completeLogin and shareUserId are
			// the methods that store one through saveId.
			serializer.text(IdFileStore.loadId(context));
			serializer.endTag(null, "userid");
			
			serializer.startTag(null, "imei");
			serializer.text(DeviceInfo.getDeviceId(context));
			serializer.endTag(null, "imei");
			
			serializer.startTag(null, "plugin_ver");
			serializer.text("201206084");
			serializer.endTag(null, "plugin_ver");

            serializer.endTag(null, "request");
            serializer.endDocument();
            
            // DEBUG
            StringBuilder sb = new StringBuilder();
            sb.append("[Request XML(AuthItems)]\n");
            sb.append(writer.toString());
        } catch (Exception e) {
        	Log.e("nimbus_IAB_Web_PlugIn", "[nimbus IAB] Creating xml file error : AUTH_ITEMS");
            e.printStackTrace();
        }
        // As in searchPlugInMsgs, a failure still returns the partial text rather than null.
        return writer.toString();
	}
	
	/** 개별 Item을 호출할 때 사용하는 요청 함수.
	 * @param context - Context
	 * @param appId - App ID
	 * @param productId - Product ID */
	public static String authOneItem(Context context,String appId,String productId){
		// Like authItems, but a pid element holding productId is placed ahead of appid.
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", null);
            serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
            serializer.startTag(null, "request");

            serializer.startTag(null, "network_type");
            serializer.text(DeviceInfo.getNetworkType(context));
			serializer.endTag(null, "network_type");

			serializer.startTag(null, "pid");
			serializer.text(productId);
			serializer.endTag(null, "pid");
			
			serializer.startTag(null, "appid");
            serializer.text(appId);
            serializer.endTag(null, "appid");

            serializer.startTag(null, "carrierInfo");
            serializer.text(DeviceInfo.getSimOperatorCode(context));
            serializer.endTag(null, "carrierInfo");

            serializer.startTag(null, "mac_addr");
            serializer.text(DeviceInfo.getMacAddress(context));
			serializer.endTag(null, "mac_addr");

			serializer.startTag(null, "mdn");
			serializer.text(DeviceInfo.getPhoneNumber(context));
			serializer.endTag(null, "mdn");

			serializer.startTag(null, "gdcd");
			serializer.text(DeviceInfo.getDeviceModel());
            serializer.endTag(null, "gdcd");

            serializer.startTag(null, "os_version");
            serializer.text(DeviceInfo.getOsVersion());
            serializer.endTag(null, "os_version");

			serializer.startTag(null, "locale");
			serializer.text(DeviceInfo.getLanguageCode(context));
            serializer.endTag(null, "locale");

			serializer.startTag(null, "userid");
			serializer.text(IdFileStore.loadId(context));
			serializer.endTag(null, "userid");
			
			serializer.startTag(null, "imei");
			serializer.text(DeviceInfo.getDeviceId(context));
			serializer.endTag(null, "imei");
			
			serializer.startTag(null, "plugin_ver");
			serializer.text("201206084");
			serializer.endTag(null, "plugin_ver");
			
            serializer.endTag(null, "request");
            serializer.endDocument();
            
            // DEBUG
            StringBuilder sb = new StringBuilder();
            sb.append("[Request XML(AuthOneItem)]\n");
            sb.append(writer.toString());
        } catch (Exception e) {
        	Log.e("nimbus_IAB_Web_PlugIn", "[nimbus IAB] Creating xml file error : AUTH_ONE_ITEM");
            e.printStackTrace();
        }
        return writer.toString();
	}
    
	/** 월정액 결제 취소를 요청하는 함수.
	 * @param context - Context
	 * @param appId - appid 값
	 * @param productId - pid 값 */
	public static String cancelPayMonthly(Context context, String appId, String productId){
		// Writes the same elements in the same order as authOneItem, and only the failure log
		// label differs. The XML itself does not say which request it is.
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", null);
            serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
            serializer.startTag(null, "request");

            serializer.startTag(null, "network_type");
            serializer.text(DeviceInfo.getNetworkType(context));
			serializer.endTag(null, "network_type");

			serializer.startTag(null, "pid");
			serializer.text(productId);
			serializer.endTag(null, "pid");
			
			serializer.startTag(null, "appid");
            serializer.text(appId);
            serializer.endTag(null, "appid");

            serializer.startTag(null, "carrierInfo");
            serializer.text(DeviceInfo.getSimOperatorCode(context));
            serializer.endTag(null, "carrierInfo");

            serializer.startTag(null, "mac_addr");
            serializer.text(DeviceInfo.getMacAddress(context));
			serializer.endTag(null, "mac_addr");

			serializer.startTag(null, "mdn");
			serializer.text(DeviceInfo.getPhoneNumber(context));
			serializer.endTag(null, "mdn");

			serializer.startTag(null, "gdcd");
			serializer.text(DeviceInfo.getDeviceModel());
            serializer.endTag(null, "gdcd");

            serializer.startTag(null, "os_version");
            serializer.text(DeviceInfo.getOsVersion());
            serializer.endTag(null, "os_version");

			serializer.startTag(null, "locale");
			serializer.text(DeviceInfo.getLanguageCode(context));
            serializer.endTag(null, "locale");

			serializer.startTag(null, "userid");
			serializer.text(IdFileStore.loadId(context));
			serializer.endTag(null, "userid");
			
			serializer.startTag(null, "imei");
			serializer.text(DeviceInfo.getDeviceId(context));
			serializer.endTag(null, "imei");
			
			serializer.startTag(null, "plugin_ver");
			serializer.text("201206084");
			serializer.endTag(null, "plugin_ver");

            serializer.endTag(null, "request");
            serializer.endDocument();
            
            // DEBUG
            StringBuilder sb = new StringBuilder();
            sb.append("[Request XML(CancelPayMonthly)]\n");
            sb.append(writer.toString());
        } catch (Exception e) {
        	Log.e("nimbus_IAB_Web_PlugIn", "[nimbus IAB] Creating xml file error : CANCEL_PAY_MONTHLY");
            e.printStackTrace();
        }
        return writer.toString();
	}
    

    
	/** 로그인 팝업 종료함수
	 * @param queryString - 로그인시 받은 파라미터 */
	public final void completeLogin(String queryString){
		// Any exception skips loginConfirm and finishes the activity instead. This includes a null
		// queryString and a non-numeric resultCode or statusCode.
		try {
			String[] pairs, pair;
			TextData userData = new TextData();
			
			// Example: resultCode=0&statusCode=0&userId=abc stores abc and reports status 0. msg
			// is taken raw, with no URL decoding.
			pairs = queryString.split("&");
			for(String msg : pairs){
				pair = msg.split("=");
				// Pairs that do not split into exactly two parts are ignored. An empty value such
				// as msg= gives one part and a value containing = gives three, so those keys keep
				// their TextData defaults.
				if(pair.length==2){
					// If a key repeats, the last occurrence wins.
					if("resultCode".equals(pair[0])){
						userData.status = Integer.parseInt(pair[1]);
					}else if("statusCode".equals(pair[0])){
						userData.errorCode = Integer.parseInt(pair[1]);
					}else if("msg".equals(pair[0])){
						userData.statusMessage = pair[1];
					}else if("userId".equals(pair[0])){
						userData.text = pair[1];
					}
				}
			}
			
			//결과처리
			Bundle resultData = new Bundle();
			resultData.putInt("resultCode", userData.status);
			resultData.putInt("statusCode", userData.errorCode);
			resultData.putString("responseMsg", userData.statusMessage);
			resultData.putString("userId", userData.text);
			
			// The id is saved only for status 0, and before the callback runs, so a later
			// authItems or authOneItem request can send it as userid.
			if(userData.status == 0){
				IdFileStore.saveId(context, userData.text);
			}
			// Called for failed logins too; the receiver tells them apart by resultCode.
			callback.loginConfirm(resultData);
		} catch (Exception e) {
			e.printStackTrace();
			callback.activityFinish();
		}
	}

	/** 결제 팝업 종료 함수
	 * @param queryString */
	public final void endPayment(String queryString){
		try {
			String confirmMonth="";
			
			// SimpleDateFormat uses the default time zone, so this is a 14-digit local timestamp.
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
			// The timestamp is saved before parsing, so it is recorded even when the query string
			// cannot be parsed. It is also the prefix of every encrypted value below.
			confirmMonth = df.format(System.currentTimeMillis());
			//결제일을 저장
			ResourceUtil.setString(context,"iab","PAYMENT_DATE",confirmMonth);
			
			// parseResult does not throw here: on failure it returns status 1, errorCode 6001 and
			// visible false. A null query string therefore yields resultCode 1, statusCode 6001
			// and no encrypted fields.
			SettingsData paymentData = parseResult(queryString);
			Bundle bundle = new Bundle();
			// When IsYSCI was anything other than N, success is reported with 0 and 0 whatever
			// ResultCode and StatusCode said.
			if(paymentData.visible){
				bundle.putInt("resultCode", 0);
				bundle.putInt("statusCode", 0);
				bundle.putString("responseMsg", "");
				// Each plaintext is the timestamp followed by the parsed field, so RsltCd=0
				// encrypts the 14 timestamp digits followed by 0. RsnCd and OrderId follow the
				// same pattern.
				bundle.putString("pgResultCode", AesUtil.encryptToHex("ahqkdlfdhvltm000",confirmMonth+paymentData.url));
				bundle.putString("pgReasonCode", AesUtil.encryptToHex("ahqkdlfdhvltm000",confirmMonth+paymentData.title));
				bundle.putString("orderId", AesUtil.encryptToHex("ahqkdlfdhvltm000",confirmMonth+paymentData.summary));
			}else{
				// Otherwise the parsed codes pass through unchanged, and the encrypted identifiers
				// are added only when status is 0.
				bundle.putInt("resultCode", paymentData.status);
				bundle.putInt("statusCode", paymentData.errorCode);
				bundle.putString("responseMsg", "");
				if(paymentData.status == 0){
					bundle.putString("pgResultCode", AesUtil.encryptToHex("ahqkdlfdhvltm000",confirmMonth+paymentData.url));
					bundle.putString("pgReasonCode", AesUtil.encryptToHex("ahqkdlfdhvltm000",confirmMonth+paymentData.title));
					bundle.putString("orderId", AesUtil.encryptToHex("ahqkdlfdhvltm000",confirmMonth+paymentData.summary));
				}
			}
			// An exception from encryption or resources skips this call and finishes the activity
			// instead.
			callback.paymentConfirm(bundle);
		} catch (Exception e) {
			e.printStackTrace();
			callback.activityFinish();
		}
	}

	/** 결제 팝업으로 새창을 호출하기 위한 함수
	 * @param url - URL */
	public final void openWindow(String url){
		// Before the link opens, a user-cancel payment result (1, 8001, MSG_USER_CANCEL) is sent
		// and the payment broadcast goes out. The purchase flow is thus closed as cancelled while
		// the URL opens in whichever activity handles ACTION_VIEW.
		Bundle resultData = new Bundle();
		resultData.putInt("resultCode", 1);
		resultData.putInt("statusCode", 8001);
		resultData.putString("responseMsg", ResourceUtil.getString(context, "strings", "MSG_USER_CANCEL"));
		callback.paymentConfirm(resultData);
		callback.sendPaymentBroadcast();
		// Nothing here catches exceptions. A null URL or a URL no activity can handle makes this
		// throw to the caller after the cancel result has already been sent.
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
		context.startActivity(intent);
	}

	/** 웹뷰 종료에 대한 함수 */
	public final void closeWebView(){
		// new Handler() binds to the calling thread's Looper, so the broadcast runs later on that
		// thread's queue rather than during this call. A thread without a Looper makes the
		// constructor throw.
		Handler hd = new Handler();
		hd.post(new LoginBroadcastTask(this));
	}
	
	/** 로그인창에서 로그인을 취소할때의 함수 */
	public final void cancelLogin(){
		// Deferred the same way as closeWebView. LoginCancelTask sends the cancel result before
		// the login broadcast.
		Handler hd = new Handler();
		hd.post(new LoginCancelTask(this));
	}

	/** 사용자 아이디를 저장하는 함수
	 * @param userId - 사용자 아이디 */
	public final void shareUserId(String userId){
		// Unlike completeLogin, stores the id without checking any status. A failure is only
		// printed, and the callback is not told.
		try {
			IdFileStore.saveId(context, userId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 결제 완료시 알림창을 띄우는 함수
	 * @param result - 결과값 */	
	public final void endConfirm(String result){
		// result is passed on unparsed. Parsing and the alert both happen in PurchaseCompleteTask
		// once the Handler runs it.
		Handler hd = new Handler();
		hd.post(new PurchaseCompleteTask(this, result));
	}
	
	/** 결제 처리시, 결과값을 처리하기 위한 함수(공용)
	 * @param resultString - 결과값 */
	static SettingsData parseResult(String resultString){
		String[] splitData; 
		String[] splitRes;
		
		// Maps payment keys onto reused SettingsData fields: RsltCd to url, RsnCd to title,
		// OrderId to summary, ResultCode to status, StatusCode to errorCode and IsYSCI to visible.
		// The other keys listed below are matched and then discarded.
		SettingsData dest = new SettingsData();
		// Debug
		StringBuilder sb = new StringBuilder();
		sb.append("[JavaScriptInterface] rtnResult : ").append(resultString);
		
		try {
			// Example: RsltCd=0&OrderId=A1&ResultCode=0&IsYSCI=N gives url 0, summary A1, status 0
			// and visible false. Unknown keys and pairs without exactly one = are skipped.
			splitData = resultString.split("&");
			for(String str : splitData){
				splitRes = str.split("=");
				if(splitRes.length==2){
					if("RsltCd".equals(splitRes[0])){//Result Code
						dest.url = splitRes[1];
					}else if("RsnCd".equals(splitRes[0])){//Reason Code
						dest.title = splitRes[1];
					}else if("OrderId".equals(splitRes[0])){//OrderId
						dest.summary = splitRes[1];
					}else if("PayMethod".equals(splitRes[0])){//결제수단
					}else if("UserId".equals(splitRes[0])){//UserId
					}else if("AuoneOpenId".equals(splitRes[0])){//AuoneOpenId
					}else if("ItemId".equals(splitRes[0])){//ItemId
					}else if("Price".equals(splitRes[0])){//Price
					}else if("TranDate".equals(splitRes[0])){//결제시간대
					}else if("PayInfoNo".equals(splitRes[0])){//PayInfoNo
					}else if("CardAccessId".equals(splitRes[0])){//CardAccessId
					}else if("WebmoneyControlNo".equals(splitRes[0])){//WebmoneyControlNo
					}else if("RakutenOrderId".equals(splitRes[0])){//RakutenOrderId
					}else if("CardCompany".equals(splitRes[0])){//카드사
					}else if("ResultCode".equals(splitRes[0])){//Result Code
						// A non-numeric value throws here and lands in the catch. The catch keeps
						// the fields already parsed but overwrites status, errorCode and visible.
						dest.status = Integer.parseInt(splitRes[1]);              
					}else if("StatusCode".equals(splitRes[0])){//Status Code
						dest.errorCode = Integer.parseInt(splitRes[1]);
					}else if("IsYSCI".equals(splitRes[0])){//결과페이지 보여주기 유무
						// Only the exact value N turns the flag off. Y, n or any other text turns
						// it on, and an absent key leaves the SettingsData default.
						dest.visible = "N".equals(splitRes[1])?false:true;
					}
				}
			}
		} catch (Exception e) {//파싱에러
			// A null resultString also reaches this point, through split.
			dest.status = 1;
			dest.errorCode = 6001; 
			dest.visible = false; 

			e.printStackTrace();
		}

		// Always returns an object, never null, so endPayment and PurchaseCompleteTask read its
		// fields directly.
		return dest;
	} 
}
