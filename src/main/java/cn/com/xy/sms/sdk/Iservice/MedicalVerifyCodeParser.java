/*
 * Tries a fixed list of medical-platform verification-code handlers against one SMS text and
 * returns the first result map that ParseUtilCommon.isValid accepts, or null. parseFuncMessage
 * first sets the static classEndName from params, then calls each handleVerifyCode method in a
 * fixed order. Each handler asks ParseUtilCommon.sameSceneBreak whether to stop early, then calls
 * parseCommon with a series of key arrays and codes and returns the first non-null map. Handlers
 * also write markers into the caller's phoneNumInfoMap, so that one map gathers side results
 * across the whole run. Every parse and every check is delegated to ParseUtilCommon.
 */
package cn.com.xy.sms.sdk.Iservice;

import java.util.HashMap;
import java.util.Map;

public class MedicalVerifyCodeParser {

	/**
	 * Suffix passed as the fifth argument of every parseCommon call in this class. It is static
	 * and shared by all handlers. parseFuncMessage overwrites it on each call from params and
	 * falls back to "duoqu". A handler called directly reads whatever the last parseFuncMessage
	 * run left, or null if none has run, since that is a static field's default.
	 */
	public static String classEndName;
	/**
	 * 公共提取方法 
	 * @param params
	 * @return
	 * @throws Exception
	 */
	public static Map<String, Object> parseCommon(Object ... params)throws Exception{
	    // Forwards the varargs array unchanged to ParseUtilCommon.cm. Every call in this class
	    // passes fifteen arguments in the same order: message text, requested keys, the handler's
	    // scene code, a second code, classEndName, phoneNumInfoMap, the "medical_verifycode_"
	    // prefix, a replacement map or null, params, an empty string, a name-plus-suffix string,
	    // three nulls and the corp array.
	    return ParseUtilCommon.cm(params);
	}

	/**
	 * Forwards to the three-argument ParseUtilCommon.isValidMsg; the next helper uses the
	 * four-argument overload, which also receives extraNum.
	 */
	private static boolean isValidMsg(String content,String oneNumber,String ensign){
		return ParseUtilCommon.isValidMsg(content,oneNumber,ensign);
		
	}
	
    private static boolean isValidMsgWithExtra(String content,String oneNumber,String ensign,String extraNum){
        return ParseUtilCommon.isValidMsg(content,oneNumber,ensign,extraNum);
        
    }
		
    private static boolean isValid(Map<String, Object> resultMap) {
        // parseFuncMessage uses this to decide whether a handler's map is accepted. A non-null map
        // can still be rejected here, and then the next handler in the chain is tried.
        return ParseUtilCommon.isValid(resultMap);
    }
	
    /**
     * Passes the map of string arrays and the message content straight to
     * ParseUtilCommon.isValidMatch.
     */
    private static boolean isValidMatch(Map<String, String[]> map, String content) {
        return ParseUtilCommon.isValidMatch(map, content);
    }
    	
	/**
	 * 挂号网
	 * @param params
	 * @param smsContentStr
	 * @param phoneNumInfoMap
	 * @return
	 * @throws Exception 
	 */
    public static Map<String, Object> handleVerifyCode16002001(Map<String, String> params,
            String smsContentStr, HashMap<String, String> phoneNumInfoMap)
            throws Exception {
        Map<String, Object> resultMap;
        // Checked before any parsing. If sameSceneBreak reports true for this scene code, the
        // handler sets "~sameSceneBreak" to "true" in phoneNumInfoMap and returns null. No attempt
        // is made and "@CORP_NAME" is not written, so parseFuncMessage simply moves on to the next
        // handler.
        if (ParseUtilCommon.sameSceneBreak(params, "16002001")) {
            phoneNumInfoMap.put("~sameSceneBreak", "true");
            return null;
        }
        // Two-element array that pairs the medicalname key with this platform's fixed name. The
        // same array is passed to every attempt below, so all four attempts share it.
        String[] corpArr = new String[] { "medical_verifycode_medicalname",
                "挂号网" };
        // The first attempt asks for type, call and verifycode, in that order. Every later attempt
        // reuses the scene code "16002001" but passes its own second code.
        String[] keyArr1 = new String[] { "medical_verifycode_type",
                "medical_verifycode_call", "medical_verifycode_verifycode" };
        // Replacement values keyed by result key, here one fixed text for the type key. Only this
        // first attempt receives the map; the three fallback attempts pass null in the same
        // position.
        Map<String, String> replaceNoticeMap = new HashMap<String, String>();
        replaceNoticeMap.put("medical_verifycode_type", "通过");
        resultMap = parseCommon(smsContentStr, keyArr1, "16002001",
                "12301714", classEndName, phoneNumInfoMap,
                "medical_verifycode_", replaceNoticeMap, params, "", "挂号网验证码",
                null, null, null, corpArr);
        // The fallbacks are nested, so each one runs only when every earlier attempt returned
        // null. Their order therefore decides which code wins when several could match. For
        // example, if the first call returns a map, the other three codes are never tried.
        if (null == resultMap) {
            // Same three keys as keyArr1, but with call first and type last.
            String[] keyArr2 = new String[] { "medical_verifycode_call",
                    "medical_verifycode_verifycode", "medical_verifycode_type"};
            resultMap = parseCommon(smsContentStr, keyArr2, "16002001",
                    "12301717", classEndName, phoneNumInfoMap,
                    "medical_verifycode_", null, params, "", "挂号网验证码",
                    null, null, null, corpArr);
            if (null == resultMap) {
                // keyArr3 and keyArr4 list exactly the keys of keyArr1 in the same order. Only the
                // second code argument separates these attempts from the first one.
                String[] keyArr3 = new String[] { "medical_verifycode_type",
                		 "medical_verifycode_call", "medical_verifycode_verifycode" };
                resultMap = parseCommon(smsContentStr, keyArr3, "16002001",
                        "12301719", classEndName, phoneNumInfoMap,
                        "medical_verifycode_", null, params, "", "挂号网验证码",
                        null, null, null, corpArr);
                if (null == resultMap) {
                    String[] keyArr4 = new String[] { "medical_verifycode_type",
                            "medical_verifycode_call", "medical_verifycode_verifycode" };
                    resultMap = parseCommon(smsContentStr, keyArr4,
                            "16002001", "17261714", classEndName,
                            phoneNumInfoMap, "medical_verifycode_", null,
                            params, "", "挂号网验证码", null, null, null,
                            corpArr);
                    // Reached only when all four attempts return null. The platform name is stored
                    // under "@CORP_NAME" before giving up. parseFuncMessage passes one shared map
                    // to many handlers, so a later failing handler overwrites this value.
                    if (null == resultMap) {
                        phoneNumInfoMap.put("@CORP_NAME", "挂号网");
                        return null;
                    }
                }
            }
        }
        // A non-null map here is not yet accepted; parseFuncMessage still runs isValid on it
        // before returning it.
        return resultMap;
    }

	/**
	 * 健康之路 
	 * @param params
	 * @param smsContentStr
	 * @param phoneNumInfoMap
	 * @return
	 * @throws Exception 
	 */
    public static Map<String, Object> handleVerifyCode16002002(
            Map<String, String> params, String smsContentStr,
            HashMap<String, String> phoneNumInfoMap) throws Exception {
        Map<String, Object> resultMap;
        // Same early exit as the other handlers, keyed by this handler's own scene code
        // "16002002".
        if (ParseUtilCommon.sameSceneBreak(params, "16002002")) {
            phoneNumInfoMap.put("~sameSceneBreak", "true");
            return null;
        }
        String[] corpArr = new String[] { "medical_verifycode_medicalname",
                "健康之路" };
        // The first two attempts request identical keys and differ only in the second code. The
        // third attempt drops type and adds ad_content_arr.
        String[] keyArr1 = new String[] { "medical_verifycode_type",
                "medical_verifycode_call", "medical_verifycode_verifycode" };
        resultMap = parseCommon(smsContentStr, keyArr1, "16002002",
                "01051225", classEndName, phoneNumInfoMap,
                "medical_verifycode_", null, params, "", "健康之路验证码",
                null, null, null, corpArr);
        if (null == resultMap) {
            String[] keyArr2 = new String[] { "medical_verifycode_type",
                    "medical_verifycode_call", "medical_verifycode_verifycode" };
            resultMap = parseCommon(smsContentStr, keyArr2, "16002002",
                    "01051228", classEndName, phoneNumInfoMap,
                    "medical_verifycode_", null, params, "", "健康之路验证码",
                    null, null, null, corpArr);
            if (null == resultMap) {
                String[] keyArr3 = new String[] { "medical_verifycode_call",
                        "medical_verifycode_verifycode",
                        "medical_verifycode_ad_content_arr" };
                resultMap = parseCommon(smsContentStr, keyArr3,
                        "16002002", "18171214", classEndName,
                        phoneNumInfoMap, "medical_verifycode_", null,
                        params, "", "健康之路验证码", null, null, null,
                        corpArr);
                // All three attempts returned null, so the platform name is recorded under
                // "@CORP_NAME" and the handler returns null.
                if (null == resultMap) {
                    phoneNumInfoMap.put("@CORP_NAME", "健康之路");
                    return null;
                }
            }
        }
        return resultMap;
    }

	/**
	 * 天泽阳光 
	 * @param params
	 * @param smsContentStr
	 * @param phoneNumInfoMap
	 * @return
	 * @throws Exception 
	 */
    public static Map<String, Object> handleVerifyCode16002003(
            Map<String, String> params, String smsContentStr,
            HashMap<String, String> phoneNumInfoMap) throws Exception {
        Map<String, Object> resultMap;
        // Early exit on sameSceneBreak for "16002003". It returns before corpArr is built, so
        // "@CORP_NAME" stays untouched on this path.
        if (ParseUtilCommon.sameSceneBreak(params, "16002003")) {
            phoneNumInfoMap.put("~sameSceneBreak", "true");
            return null;
        }
        String[] corpArr = new String[] { "medical_verifycode_medicalname",
                "天泽阳光康众医疗" };
        // Only one attempt here, requesting call and verifycode. A null result goes straight to
        // the "@CORP_NAME" branch below. This handler is the last one parseFuncMessage calls, so
        // its name is what the map usually ends up holding when nothing matches.
        String[] keyArr1 = new String[] { "medical_verifycode_call",
        		"medical_verifycode_verifycode" };
        resultMap = parseCommon(smsContentStr, keyArr1, "16002003",
                "14021717", classEndName, phoneNumInfoMap,
                "medical_verifycode_", null, params, "", "天泽阳光康众医疗验证码",
                null, null, null, corpArr);
        if (null == resultMap) {
            phoneNumInfoMap.put("@CORP_NAME", "天泽阳光康众医疗");
            return null;
        }
        return resultMap;
    }

	/**
	 * 春雨医生
	 * @param params
	 * @param smsContentStr
	 * @param phoneNumInfoMap
	 * @return
	 * @throws Exception 
	 */
    public static Map<String, Object> handleVerifyCode16002004(
            Map<String, String> params, String smsContentStr,
            HashMap<String, String> phoneNumInfoMap) throws Exception {
        Map<String, Object> resultMap;
        // Early exit keyed by "16002004". This is the first handler parseFuncMessage runs, so a
        // true result here skips straight to handleVerifyCode16002009.
        if (ParseUtilCommon.sameSceneBreak(params, "16002004")) {
            phoneNumInfoMap.put("~sameSceneBreak", "true");
            return null;
        }
        String[] corpArr = new String[] { "medical_verifycode_medicalname",
                "春雨医生" };
        // There are four attempts in a fixed order. The first and the last request the same three
        // keys with verifycode first. The middle two put type first and differ only by second
        // code.
        String[] keyArr1 = new String[] { "medical_verifycode_verifycode",
                "medical_verifycode_call", "medical_verifycode_ad_content_arr" };
        resultMap = parseCommon(smsContentStr, keyArr1, "16002004",
                "16021714", classEndName, phoneNumInfoMap,
                "medical_verifycode_", null, params, "", "春雨医生验证码",
                null, null, null, corpArr);
        if (null == resultMap) {
            String[] keyArr2 = new String[] { "medical_verifycode_type",
                    "medical_verifycode_call", "medical_verifycode_verifycode",
                    "medical_verifycode_ad_content_arr" };
            resultMap = parseCommon(smsContentStr, keyArr2, "16002004",
                    "16151605", classEndName, phoneNumInfoMap,
                    "medical_verifycode_", null, params, "", "春雨医生验证码",
                    null, null, null, corpArr);
            if (null == resultMap) {
                String[] keyArr3 = new String[] { "medical_verifycode_type",
                        "medical_verifycode_call",
                        "medical_verifycode_verifycode",
                        "medical_verifycode_ad_content_arr" };
                resultMap = parseCommon(smsContentStr, keyArr3,
                        "16002004", "16151610", classEndName,
                        phoneNumInfoMap, "medical_verifycode_", null,
                        params, "", "春雨医生验证码", null, null, null,
                        corpArr);
                if (null == resultMap) {
                    String[] keyArr4 = new String[] { "medical_verifycode_verifycode",
                            "medical_verifycode_call", "medical_verifycode_ad_content_arr" };
                    resultMap = parseCommon(smsContentStr, keyArr4, "16002004",
                            "16151614", classEndName,
                            phoneNumInfoMap, "medical_verifycode_", null,
                            params, "", "春雨医生验证码", null, null, null,
                            corpArr);
                    // Written only when all four attempts are null. A non-null map that later
                    // fails isValid in parseFuncMessage leaves "@CORP_NAME" as the previous
                    // handler set it.
                    if (null == resultMap) {
                        phoneNumInfoMap.put("@CORP_NAME", "春雨医生");
                        return null;
                    }
                }
            }

        }
        return resultMap;
    }
	/**
     *  医事通
     * @param params
     * @param smsContentStr
     * @param phoneNumInfoMap
     * @return
     * @throws Exception 
     */
    public static Map<String, Object> handleVerifyCode16002009(Map<String, String> params,
            String smsContentStr, HashMap<String, String> phoneNumInfoMap)
            throws Exception {
        Map<String, Object> resultMap;
        // Early exit keyed by "16002009", with the same marker as the other handlers.
        if (ParseUtilCommon.sameSceneBreak(params, "16002009")) {
            phoneNumInfoMap.put("~sameSceneBreak", "true");
            return null;
        }
        String[] corpArr = new String[] { "medical_verifycode_medicalname",
                "医事通" };
        String[] keyArr1 = new String[] { "medical_verifycode_type",
                "medical_verifycode_call", "medical_verifycode_verifycode" };
        resultMap = parseCommon(smsContentStr, keyArr1, "16002009",
                "16031557", classEndName, phoneNumInfoMap,
                "medical_verifycode_", null, params, "", "医事通验证码",
                null, null, null, corpArr);
        if (null == resultMap) {
            // The second attempt requests only the verifycode key. It sits between two three-key
            // attempts, so an early match here stops the third attempt from running.
            String[] keyArr2 = new String[] {"medical_verifycode_verifycode"};
            resultMap = parseCommon(smsContentStr, keyArr2, "16002009",
                    "16031459", classEndName, phoneNumInfoMap,
                    "medical_verifycode_", null, params, "", "医事通验证码",
                    null, null, null, corpArr);
            if (null == resultMap) {
                String[] keyArr3 = new String[] { "medical_verifycode_type",
                        "medical_verifycode_call",
                        "medical_verifycode_verifycode" };
                resultMap = parseCommon(smsContentStr, keyArr3,
                        "16002009", "16031503", classEndName,
                        phoneNumInfoMap, "medical_verifycode_", null,
                        params, "", "医事通验证码", null, null, null,
                        corpArr); 
                if (null == resultMap) {
                    phoneNumInfoMap.put("@CORP_NAME", "医事通");
                    return null;
                }
            }
        }
        return resultMap;
    }
    
	/**
     * 寻医问药网
     */
    public static Map<String, Object> handleVerifyCode16002015(
            Map<String, String> params, String smsContentStr,
            HashMap<String, String> phoneNumInfoMap) throws Exception {
        Map<String, Object> resultMap;
        // Early exit keyed by "16002015".
        if (ParseUtilCommon.sameSceneBreak(params, "16002015")) {
            phoneNumInfoMap.put("~sameSceneBreak", "true");
            return null;
        }
        String[] corpArr = new String[] { "medical_verifycode_medicalname",
                "寻医问药网" };
        // The first attempt also requests ad_content_arr. The next two request type, call and
        // verifycode only and differ just by their second code.
        String[] keyArr1 = new String[] { "medical_verifycode_type",
                "medical_verifycode_call","medical_verifycode_verifycode", "medical_verifycode_ad_content_arr" };
        resultMap = parseCommon(smsContentStr, keyArr1, "16002015",
                "16071017", classEndName, phoneNumInfoMap,
                "medical_verifycode_", null, params, "", "寻医问药网验证码",
                null, null, null, corpArr);
        if (null == resultMap) {
            String[] keyArr2 = new String[] { "medical_verifycode_type",
                    "medical_verifycode_call",
                    "medical_verifycode_verifycode" };
            resultMap = parseCommon(smsContentStr, keyArr2,
                    "16002015", "16071024", classEndName, phoneNumInfoMap,
                    "medical_verifycode_", null, params, "", "寻医问药网验证码",
                    null, null, null, corpArr);
            if (null == resultMap) {
                String[] keyArr3 = new String[] { "medical_verifycode_type",
                        "medical_verifycode_call", "medical_verifycode_verifycode" };
                resultMap = parseCommon(smsContentStr, keyArr3,
                        "16002015", "20051404", classEndName,
                        phoneNumInfoMap, "medical_verifycode_", null, params, "",
                        "寻医问药网验证码", null, null, null, corpArr);  
                // All three attempts returned null, so the fixed name is stored under "@CORP_NAME"
                // and the handler returns null.
                if (null == resultMap) {
                    phoneNumInfoMap.put("@CORP_NAME", "寻医问药网");
                    return null;
                }
            }
        }
        return resultMap;
    }

    /**
     *  好大夫在线
     */
    public static Map<String, Object> handleVerifyCode16002016(
            Map<String, String> params, String smsContentStr,
            HashMap<String, String> phoneNumInfoMap) throws Exception {
        Map<String, Object> resultMap;
        // Early exit keyed by "16002016".
        if (ParseUtilCommon.sameSceneBreak(params, "16002016")) {
            phoneNumInfoMap.put("~sameSceneBreak", "true");
            return null;
        }
        String[] corpArr = new String[] { "medical_verifycode_medicalname",
                "好大夫在线" };
        // There are four attempts. The first adds ad_content_arr to call, verifycode and type. The
        // second and fourth request those three keys in the same order. The third puts verifycode
        // first and call last.
        String[] keyArr1 = new String[] { "medical_verifycode_call",
        		"medical_verifycode_verifycode",
                "medical_verifycode_type", "medical_verifycode_ad_content_arr" };
        resultMap = parseCommon(smsContentStr, keyArr1, "16002016",
                "16151037", classEndName, phoneNumInfoMap,
                "medical_verifycode_", null, params, "", "好大夫在线验证码",
                null, null, null, corpArr);
        if (null == resultMap) {
            String[] keyArr2 = new String[] { "medical_verifycode_call",
            		"medical_verifycode_verifycode","medical_verifycode_type" };
            resultMap = parseCommon(smsContentStr, keyArr2,
                    "16002016", "16151040", classEndName, phoneNumInfoMap,
                    "medical_verifycode_", null, params, "", "好大夫在线验证码",
                    null, null, null, corpArr);
            if (null == resultMap) {

                String[] keyArr3 = new String[] {
                        "medical_verifycode_verifycode",
                        "medical_verifycode_type",
                        "medical_verifycode_call" };
                resultMap = parseCommon(smsContentStr, keyArr3,
                        "16002016", "16301643", classEndName, phoneNumInfoMap,
                        "medical_verifycode_", null, params, "", "好大夫在线验证码",
                        null, null, null, corpArr);
                if (null == resultMap) {
                    String[] keyArr4 = new String[] {
                            "medical_verifycode_call",
                            "medical_verifycode_verifycode",
                            "medical_verifycode_type"};
                    resultMap = parseCommon(smsContentStr, keyArr4,
                            "16002016", "16301657", classEndName, phoneNumInfoMap,
                            "medical_verifycode_", null, params, "", "好大夫在线验证码",
                            null, null, null, corpArr);
                    // Reached after four null attempts. The name written here replaces any
                    // "@CORP_NAME" left by handlers called earlier in parseFuncMessage.
                    if (null == resultMap) {
                        phoneNumInfoMap.put("@CORP_NAME", "好大夫在线");
                        return null;
                    }
                }
            }
        }
        return resultMap;
    }

    /**
     *  医指通
     */
    public static Map<String, Object> handleVerifyCode16002017(
            Map<String, String> params, String smsContentStr,
            HashMap<String, String> phoneNumInfoMap) throws Exception {
        Map<String, Object> resultMap;
        // Early exit keyed by "16002017".
        if (ParseUtilCommon.sameSceneBreak(params, "16002017")) {
            phoneNumInfoMap.put("~sameSceneBreak", "true");
            return null;
        }
        String[] corpArr = new String[] { "medical_verifycode_medicalname",
                "医指通" };
        // A single attempt requesting call and verifycode; any null result falls straight through
        // to the "@CORP_NAME" branch.
        String[] keyArr1 = new String[] { "medical_verifycode_call",
                "medical_verifycode_verifycode" };
        resultMap = parseCommon(smsContentStr, keyArr1, "16002017",
                "16301723", classEndName, phoneNumInfoMap,
                "medical_verifycode_", null, params, "", "医指通验证码",
                null, null, null, corpArr); 
        if (null == resultMap) {
            phoneNumInfoMap.put("@CORP_NAME", "医指通");
            return null;
        }
        return resultMap;
    }
    /**
     *  就医160
     */
    public static Map<String, Object> handleVerifyCode16002019(
            Map<String, String> params, String smsContentStr,
            HashMap<String, String> phoneNumInfoMap) throws Exception { 
        Map<String, Object> resultMap;
        // Early exit keyed by "16002019".
        if (ParseUtilCommon.sameSceneBreak(params, "16002019")) {
            phoneNumInfoMap.put("~sameSceneBreak", "true");
            return null;
        }
        String[] corpArr = new String[] { "medical_verifycode_medicalname",
                "就医160" };
        // There are two attempts. The second requests the same keys as the first with type added
        // at the front, and is tried only if the first returns null.
        String[] keyArr1 = new String[] { "medical_verifycode_call",
                "medical_verifycode_verifycode" };
        resultMap = parseCommon(smsContentStr, keyArr1, "16002019",
                "17281830", classEndName, phoneNumInfoMap,
                "medical_verifycode_", null, params, "", "就医160验证码",
                null, null, null, corpArr); 
        if (null == resultMap) {
            String[] keyArr2 = new String[] { "medical_verifycode_type",
                    "medical_verifycode_call", "medical_verifycode_verifycode" };
            resultMap = parseCommon(smsContentStr, keyArr2, "16002019",
                    "17281833", classEndName, phoneNumInfoMap,
                    "medical_verifycode_", null, params, "", "就医160验证码",
                    null, null, null, corpArr); 
            if (null == resultMap) {
                phoneNumInfoMap.put("@CORP_NAME", "就医160");
                return null;
            }
        }
        return resultMap;
    }
    /**
     * 基因猫
     */
    public static Map<String, Object> handleVerifyCode16002020(
            Map<String, String> params, String smsContentStr,
            HashMap<String, String> phoneNumInfoMap) throws Exception {
        Map<String, Object> resultMap;
        // Early exit keyed by "16002020".
        if (ParseUtilCommon.sameSceneBreak(params, "16002020")) {
            phoneNumInfoMap.put("~sameSceneBreak", "true");
            return null;
        }
        String[] corpArr = new String[] { "medical_verifycode_medicalname",
                "基因猫" };
        // A single attempt that requests four keys, including exptime. verifycode is listed first,
        // ahead of type and call.
        String[] keyArr1 = new String[] { "medical_verifycode_verifycode",
                "medical_verifycode_type",
                "medical_verifycode_call",
                "medical_verifycode_exptime"};
        resultMap = parseCommon(smsContentStr, keyArr1, "16002020",
                "23091114", classEndName, phoneNumInfoMap,
                "medical_verifycode_", null, params, "", "基因猫验证码",
                null, null, null, corpArr); 
        if (null == resultMap) {
            phoneNumInfoMap.put("@CORP_NAME", "基因猫");
            return null;
        }
        return resultMap;
    }

    /**
     * 医疗测试
     */
    public static Map<String, Object> handleVerifyCode16002999(
            Map<String, String> params, String smsContentStr,
            HashMap<String, String> phoneNumInfoMap) throws Exception {
        Map<String, Object> resultMap;
        // Early exit keyed by "16002999".
        if (ParseUtilCommon.sameSceneBreak(params, "16002999")) {
            phoneNumInfoMap.put("~sameSceneBreak", "true");
            return null;
        }
        String[] corpArr = new String[] { "medical_verifycode_medicalname",
                "医疗测试" };
        // A single attempt that requests four keys, with exptime before call. parseFuncMessage
        // calls this handler after handleVerifyCode16002020 and before handleVerifyCode16002001.
        String[] keyArr1 = new String[] { "medical_verifycode_verifycode",
                "medical_verifycode_type",
                "medical_verifycode_exptime",
                "medical_verifycode_call"};
       resultMap = parseCommon(smsContentStr, keyArr1, "16002999",
                "23021754", classEndName, phoneNumInfoMap,
                "medical_verifycode_", null, params, "", "医疗测试验证码",
                null, null, null, corpArr);
        if (null == resultMap) {
            phoneNumInfoMap.put("@CORP_NAME", "医疗测试");
            return null;
        }
        return resultMap;
    }

    /**
     * 依次尝试各医疗平台的验证码模板，返回第一个有效的解析结果
     * 
     * @param oneNumber
     * @param content
     * @param phoneNumInfoMap
     * @param params
     * @return
     */
    public static Map<String, Object> parseFuncMessage(String oneNumber,
            String content, HashMap<String, String> phoneNumInfoMap,
            Map<String, String> params) {
        try {
            // The handlers read the static classEndName, so it must be set before the first one
            // runs. A missing key falls back to "duoqu". params must be non-null, because a null
            // map throws here and the catch below turns that into a null return.
            classEndName = params.get("classEndName");
            if (null == classEndName) {
                classEndName = "duoqu";
            }
            Map<String, Object> resultMap;
            // 春雨医生
            resultMap = handleVerifyCode16002004(params, content, phoneNumInfoMap);
            if (isValid(resultMap)) {
                return resultMap;
            }
            //  医事通
            resultMap = handleVerifyCode16002009(params, content, phoneNumInfoMap);
            if (isValid(resultMap)) {
                return resultMap;
            }
            //  寻医问药网
            resultMap = handleVerifyCode16002015(params, content, phoneNumInfoMap);
            if (isValid(resultMap)) {
                return resultMap;
            }
            //  好大夫在线
            resultMap = handleVerifyCode16002016(params, content, phoneNumInfoMap);
            if (isValid(resultMap)) {
                return resultMap;
            }
            //  医指通
            resultMap = handleVerifyCode16002017(params, content, phoneNumInfoMap);
            if (isValid(resultMap)) {
                return resultMap;
            }
            //  就医160
            resultMap = handleVerifyCode16002019(params, content, phoneNumInfoMap);
            if (isValid(resultMap)) {
                return resultMap;
            }
            //  基因猫
            resultMap = handleVerifyCode16002020(params, content, phoneNumInfoMap);
            if (isValid(resultMap)) {
                return resultMap;
            }
            //  测试
            resultMap = handleVerifyCode16002999(params, content, phoneNumInfoMap);
            if (isValid(resultMap)) {
                return resultMap;
            }
            // 挂号网
            resultMap = handleVerifyCode16002001(params, content, phoneNumInfoMap);
            if (isValid(resultMap)) {
                return resultMap;
            }
            // 健康之路 
            resultMap = handleVerifyCode16002002(params, content, phoneNumInfoMap);
            if (isValid(resultMap)) {
                return resultMap;
            }
            // 天泽阳光康众
            resultMap = handleVerifyCode16002003(params, content, phoneNumInfoMap);
            if (isValid(resultMap)) {
                return resultMap;
            }
            // None of the eleven handlers produced a map that passes isValid. "@CORP_NAME" then
            // holds the name from the most recent handler whose attempts all returned null, not
            // counting handlers that left through the sameSceneBreak exit.
            return null;
        } catch (Exception e) {
            // Any exception from a handler or from ParseUtilCommon ends the whole run. The stack
            // trace is printed and null is returned, so later handlers are not tried.
            // phoneNumInfoMap keeps whatever markers were written before the failure.
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Hands all five arguments unchanged to ParseUtilCommon.toReplays, including ruleId, key and
     * seq_no.
     */
    public static void toReplays(Map<String, Object> result, String oneNumber, int ruleId, String key, String seq_no) {
        ParseUtilCommon.toReplays(result, oneNumber,ruleId,key,seq_no);
    }
}
