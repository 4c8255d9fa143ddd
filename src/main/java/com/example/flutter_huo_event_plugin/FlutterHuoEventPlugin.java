/*
 * Bridges a Flutter method channel named "flutter_huo_event_plugin" to Baidu mobile statistics
 * (StatService), so Dart code can start reporting and then send register, login and OAID data.
 * registerWith builds the channel and installs a handler, and onMethodCall sends each call to a
 * helper by method name. The register, login and setOaid calls need an earlier successful init,
 * which is tracked in a static flag shared by all handler instances. Each of the four reporting
 * methods replies with a successful result that holds a map with code 200 or 400 and a message,
 * even on empty input or a thrown exception.
 */
package com.example.flutter_huo_event_plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.mobstat.StatService;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/** FlutterHuoEventPlugin */
public class FlutterHuoEventPlugin implements MethodChannel.MethodCallHandler {

  private static final String TAG = "FlutterHuoEventPlugin";

  private static final String METHOD_GET_VERSION = "getPlatformVersion";

  private static final String METHOD_INIT = "init";

  private static final String METHOD_REGISTER = "register";

  private static final String METHOD_LOGIN = "login";

  private static final String METHOD_SET_OAID = "setOaid";

  private static final String PARAM_TAG_CODE = "code";

  private static final String PARAM_TAG_MSG = "msg";


  /**
   * This flag is static, so it outlives any one handler instance. It becomes true only after
   * sdkInit returns without throwing, and nothing resets it.
   */
  private static boolean hasInit = false;
  private MethodChannel methodChannel;
  private Context context;

  public FlutterHuoEventPlugin(Context context, MethodChannel methodChannel) {
    this.context = context;
    this.methodChannel = methodChannel;
  }

  private static Activity mActivity;

  /**
   * Entry point for the Registrar API. The handler keeps the app context that every StatService
   * call below uses.
   */
  public static void registerWith(PluginRegistry.Registrar registrar) {

    MethodChannel channel = new MethodChannel(registrar.messenger(), "flutter_huo_event_plugin");
    channel.setMethodCallHandler(new FlutterHuoEventPlugin(registrar.context(), channel));
    mActivity = registrar.activity();
  }

  @Override
  public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    switch (call.method) {
      case METHOD_GET_VERSION:
        result.success("Android " + Build.VERSION.RELEASE);
        break;
      case METHOD_INIT:
        init(call, result);
        break;
      case METHOD_REGISTER:
        register(call, result);
        break;
      case METHOD_LOGIN:
        login(call, result);
        break;
      case METHOD_SET_OAID:
        setOaid(call,result);
        break;
      default:
        // An unknown method name gets notImplemented, not a code-400 map.
        result.notImplemented();
        break;
    }
  }


  private void init(MethodCall call, MethodChannel.Result result){
    HashMap hashMap = call.arguments();
    // Expects the call arguments to be a map. Objects.toString with a null default keeps a missing
    // key as null, so TextUtils.isEmpty rejects it just like "". A non-string value is reported in
    // its string form.
    String appId = Objects.toString(hashMap.get("appKey"), null);
    String appChannel = Objects.toString(hashMap.get("channelId"), null);
    if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appChannel)) {
      result.success(setCallbackMessage(400,"init() 传入的 appKey 或 channelId 为空"));
      return;
    }
    try {
      sdkInit(appId,appChannel);
      // The flag is set only after sdkInit succeeds, so if init throws, later register, login and
      // setOaid calls are still refused.
      hasInit = true;
      result.success(setCallbackMessage(200,"数据上报初始化成功"));
    } catch (Exception ex) {
      ex.printStackTrace();
      result.success(setCallbackMessage(400,"数据上报初始化抛出异常"));
    }
  }

  private void register(MethodCall call, MethodChannel.Result result){
    // Refuses the call with code 400 before reading arguments, until init has succeeded.
    if (!hasInit) {
      result.success(setCallbackMessage(400,"数据上报未初始化"));
      return;
    }

    HashMap hashMap = call.arguments();
    String accountId = Objects.toString(hashMap.get("accountId"), null);
    if (TextUtils.isEmpty(accountId)){
      result.success(setCallbackMessage(400,"register() 传入的 accountId 为空"));
      return;
    }
    try {
      sendRegisterEvent(accountId);
      result.success(setCallbackMessage(200,"数据上报上报注册信息成功"));
    } catch (Exception ex) {
      ex.printStackTrace();
      result.success(setCallbackMessage(400,"数据上报上报注册信息抛出异常"));
    }
  }
  private void login(MethodCall call, MethodChannel.Result result){
    if (!hasInit) {
      result.success(setCallbackMessage(400,"数据上报未初始化"));
      return;
    }
    HashMap hashMap = call.arguments();
    // A missing or empty accountId returns code 400, and no event is sent.
    String accountId = Objects.toString(hashMap.get("accountId"), null);
    if (TextUtils.isEmpty(accountId)){
      result.success(setCallbackMessage(400,"login() 传入的 accountId 为空"));

      return;
    }
    try {
      sendLoginEvent(accountId);
      result.success(setCallbackMessage(200,"数据上报上报登录信息成功"));
    } catch (Exception ex) {
      ex.printStackTrace();
      result.success(setCallbackMessage(400,"数据上报上报登录信息抛出异常"));

    }
  }
  private void setOaid(MethodCall call, MethodChannel.Result result){
    if (!hasInit) {
      result.success(setCallbackMessage(400,"数据上报未初始化"));
      return;
    }
    HashMap hashMap = call.arguments();
    String oaid = Objects.toString(hashMap.get("oaid"), null);
    if (TextUtils.isEmpty(oaid)){
      result.success(setCallbackMessage(400,"setOaid() 传入的 oaid 为空"));
      return;
    }
    try {
      sendOaid(oaid);
      result.success(setCallbackMessage(200,"数据上报设置OAID成功"));
    } catch (Exception ex) {
      ex.printStackTrace();
      result.success(setCallbackMessage(400,"数据上报设置OAID抛出异常"));
    }
  }


  /**
   * Builds the reply map. For example, (400, msg) becomes {code=400, msg=msg}. A new map is made
   * on each call.
   */
  private HashMap<String,Object> setCallbackMessage(int code,String msg){
    HashMap<String,Object> callBackHashMap = new HashMap<>();
    callBackHashMap.put(PARAM_TAG_CODE,code);
    callBackHashMap.put(PARAM_TAG_MSG,msg);
    return  callBackHashMap;
  }
  private void sdkInit(String appId,String channel){
    // Debug output is turned off, then the app key and channel are set, in that order.
    StatService.setDebugOn(false);
    StatService.setAppKey(appId);
    StatService.setAppChannel(context, channel, true);
  }
  private void sendRegisterEvent(String accountId){
    Map<String,String> map = new HashMap<String, String>();
    map.put("account_id", accountId);
    String analysis = "注册事件";
    // Sends a custom event with id "1003", a label, a count of 1 and an attribute map that holds
    // only account_id.
    StatService.onEvent(context, "1003", analysis, 1, map);
  }
  private void sendLoginEvent(String accountId){
    Map<String,String> map = new HashMap<String, String>();
    map.put("account_id", accountId );
    String analysis = "登录事件";
    // Same shape as the register event, but with event id "1002".
    StatService.onEvent(context, "1002", analysis, 1, map);
  }
  private void sendOaid(String oaid){
    StatService.setOaid(context, oaid); // 设备唯一标识
    // After setting the OAID, logs the test device id that StatService reports for this context.
    Log.d("BaiduMobStat2", "Test DeviceId : " + StatService.getTestDeviceId(context));
  }
}
