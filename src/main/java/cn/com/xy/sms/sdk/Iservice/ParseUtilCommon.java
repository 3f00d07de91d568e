/*
 * Extracts fields from an SMS using regex templates, plus small predicates and a reply-list helper
 * used around that extraction. The templates live in a UTF-8 properties resource beside this
 * class, keyed by template id. templates keeps one Properties per set name in a shared static map
 * under the class lock, so each resource is read at most once. cm looks up the regex and takes its
 * first match. It then maps capture groups to field names in order and layers notice replacements,
 * corp pairs and fixed title, sceneId and ruleId keys on top, so later puts win over earlier ones.
 */
package cn.com.xy.sms.sdk.Iservice;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 公共模板提取引擎：模板集为类旁的资源 &lt;classEndName&gt;.properties（UTF-8），模板id → 正则
 */
public class ParseUtilCommon {

	/**
	 * Shared by all callers and touched only inside the synchronized templates method.
	 */
	private static final Map<String, Properties> templateSets = new HashMap<String, Properties>();

	/**
	 * 读取模板集，每个名字只读一次；找不到资源时为空集
	 * @param classEndName
	 * @return
	 * @throws Exception
	 */
	private static synchronized Properties templates(String classEndName) throws Exception {
		Properties templates = templateSets.get(classEndName);
		if (null == templates) {
			templates = new Properties();
			// With no leading slash the name resolves against this class's package directory.
			InputStream in = ParseUtilCommon.class.getResourceAsStream(classEndName + ".properties");
			if (null != in) {
				try {
					templates.load(new InputStreamReader(in, "UTF-8"));
				} finally {
					in.close();
				}
			}
			// Cached even when the resource is missing, so a missing set stays empty and is never
			// looked up again.
			templateSets.put(classEndName, templates);
		}
		return templates;
	}

	/**
	 * 按模板提取一条短信
	 * @param params 0 短信内容, 1 字段名数组, 2 场景id, 3 模板id, 4 classEndName,
	 *               7 replaceNoticeMap, 10 标题, 14 corpArr（键值对）
	 * @return 提取结果，模板缺失或不匹配时为null
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> cm(Object... params) throws Exception {
		String content = (String) params[0];
		String[] keyArr = (String[]) params[1];
		// Index 4 picks the set and index 3 the template; an unknown id gives a null regex and so
		// a null result.
		String regex = templates((String) params[4]).getProperty((String) params[3]);
		if (null == regex) {
			return null;
		}
		Matcher matcher = Pattern.compile(regex).matcher(content);
		if (!matcher.find()) {
			return null;
		}
		Map<String, Object> resultMap = new HashMap<String, Object>();
		// Group i+1 fills keyArr[i]; surplus names or groups are ignored, e.g. 3 names and 2
		// groups fill only the first two names, and groups that did not participate stay out of
		// the map.
		for (int i = 0; i < keyArr.length && i < matcher.groupCount(); i++) {
			if (null != matcher.group(i + 1)) {
				resultMap.put(keyArr[i], matcher.group(i + 1));
			}
		}
		Map<String, String> replaceNoticeMap = (Map<String, String>) params[7];
		if (null != replaceNoticeMap) {
			// Notice entries override any extracted field with the same key.
			resultMap.putAll(replaceNoticeMap);
		}
		String[] corpArr = (String[]) params[14];
		if (null != corpArr) {
			// Reads key/value pairs; with an odd length the last element has no partner and is
			// skipped.
			for (int i = 0; i + 1 < corpArr.length; i += 2) {
				resultMap.put(corpArr[i], corpArr[i + 1]);
			}
		}
		// Written last, so these three keys always carry the passed values, even null, over any
		// field of the same name.
		resultMap.put("title", params[10]);
		resultMap.put("sceneId", params[2]);
		resultMap.put("ruleId", params[3]);
		return resultMap;
	}

	public static boolean isValid(Map<String, Object> resultMap) {
		return null != resultMap && !resultMap.isEmpty();
	}

	/**
	 * 调用方已持有该场景的结果（params中的sceneId）时，该场景不再解析
	 */
	public static boolean sameSceneBreak(Map<String, String> params, String sceneId) {
		// A null params map gives false, but sceneId itself must be non-null.
		return null != params && sceneId.equals(params.get("sceneId"));
	}

	/**
	 * 在结果的 "replays" 列表中记录一条回复
	 */
	@SuppressWarnings("unchecked")
	public static void toReplays(Map<String, Object> result, String oneNumber, int ruleId, String key, String seq_no) {
		// The list is created on first use, so repeated calls append to the same list in call
		// order.
		List<Map<String, Object>> replays = (List<Map<String, Object>>) result.get("replays");
		if (null == replays) {
			replays = new ArrayList<Map<String, Object>>();
			result.put("replays", replays);
		}
		Map<String, Object> replay = new HashMap<String, Object>();
		replay.put("oneNumber", oneNumber);
		replay.put("ruleId", ruleId);
		replay.put("key", key);
		replay.put("seq_no", seq_no);
		replays.add(replay);
	}

	/**
	 * 短信内容含签名
	 */
	public static boolean isValidMsg(String content, String oneNumber, String ensign) {
		return null != content && content.contains(ensign);
	}

	/**
	 * 短信内容含签名，且号码含 extraNum
	 */
	public static boolean isValidMsg(String content, String oneNumber, String ensign, String extraNum) {
		return isValidMsg(content, oneNumber, ensign) && null != oneNumber && oneNumber.contains(extraNum);
	}

	/**
	 * 每一项中至少有一个字符串出现在内容中
	 */
	public static boolean isValidMatch(Map<String, String[]> map, String content) {
		// Every entry must have a hit; an empty map gives true, and each words array must be
		// non-null.
		for (String[] words : map.values()) {
			boolean found = false;
			for (String word : words) {
				if (content.contains(word)) {
					found = true;
					break;
				}
			}
			if (!found) {
				return false;
			}
		}
		return true;
	}
}
