/*
 * JUnit tests that drive MedicalVerifyCodeParser.parseFuncMessage with a fixed sender number. They
 * check extracted fields, which template matched and notice replacement, plus null results and
 * side effects on phoneNumInfoMap and appending through toReplays. JUnit builds a new test object
 * per method, so each test starts with empty phoneNumInfoMap and params.
 */
package cn.com.xy.sms.sdk.Iservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MedicalVerifyCodeParserTest {

	private final HashMap<String, String> phoneNumInfoMap = new HashMap<String, String>();
	/**
	 * Passed to the parser as its params; tests put sceneId or classEndName here to steer parsing.
	 */
	private final Map<String, String> params = new HashMap<String, String>();

	private Map<String, Object> parse(String content) {
		return MedicalVerifyCodeParser.parseFuncMessage("10690000", content, phoneNumInfoMap, params);
	}

	@Test
	public void recognisesOneMessageOfEachPlatform() {
		String[][] cases = {
				{ "【挂号网】预约挂号提醒：尊敬的用户，验证码123457", "挂号网", "123457" },
				{ "【健康之路】注册验证：尊敬的用户，您的验证码为223344", "健康之路", "223344" },
				{ "【天泽阳光康众医疗】尊敬的用户，您的验证码是334455", "天泽阳光康众医疗", "334455" },
				{ "【春雨医生】验证码445566，亲爱的用户，请勿泄露给他人。下载春雨医生App", "春雨医生", "445566" },
				{ "【医事通】验证码：556678", "医事通", "556678" },
				{ "【寻医问药网】您正在登录，亲爱的用户，验证码667789", "寻医问药网", "667789" },
				{ "【好大夫在线】亲爱的用户，验证码778800，用于登录，请勿泄露", "好大夫在线", "778800" },
				{ "【医指通】尊敬的用户，您的验证码是889900", "医指通", "889900" },
				{ "【就医160】尊敬的用户，您的验证码是990011", "就医160", "990011" },
				{ "【基因猫】101112是您的注册验证码，尊敬的用户，请在5分钟内使用", "基因猫", "101112" },
				{ "【医疗测试】验证码121314，用于登录，10分钟内有效，尊敬的用户，请勿泄露", "医疗测试", "121314" } };
		// The message text doubles as the assertion message, so a failure names the failing case.
		for (String[] c : cases) {
			Map<String, Object> resultMap = parse(c[0]);
			assertEquals(c[0], c[1], resultMap.get("medical_verifycode_medicalname"));
			assertEquals(c[0], c[2], resultMap.get("medical_verifycode_verifycode"));
		}
	}

	@Test
	public void reachesALaterTemplateWhenTheFirstDoesNotMatch() {
		Map<String, Object> resultMap = parse("445569是您的春雨医生验证码，尊敬的用户，请勿告诉他人。春雨医生祝您健康【春雨医生】");
		// The ruleId identifies which template matched, and this sceneId is the one
		// sameSceneStopsThatHandler uses to stop the handler.
		assertEquals("16151614", resultMap.get("ruleId"));
		assertEquals("16002004", resultMap.get("sceneId"));
		assertEquals("春雨医生祝您健康", resultMap.get("medical_verifycode_ad_content_arr"));
	}

	@Test
	public void appliesReplaceNoticeMap() {
		Map<String, Object> resultMap = parse("【挂号网】手机验证通知：尊敬的用户，您的验证码是123456");
		assertEquals("通过", resultMap.get("medical_verifycode_type"));
		assertEquals("尊敬的用户", resultMap.get("medical_verifycode_call"));
		assertEquals("挂号网验证码", resultMap.get("title"));
	}

	@Test
	public void messageOfNoPlatformGivesNullAndSetsCorpName() {
		assertNull(parse("【某某银行】您的验证码是000000"));
		// The result is null, yet the parser still writes a corp name into phoneNumInfoMap.
		assertEquals("天泽阳光康众医疗", phoneNumInfoMap.get("@CORP_NAME"));
	}

	@Test
	public void sameSceneStopsThatHandler() {
		// Marking this scene as already held makes the parse return null and record
		// ~sameSceneBreak as true.
		params.put("sceneId", "16002004");
		assertNull(parse("【春雨医生】验证码445566，亲爱的用户，请勿泄露给他人。下载春雨医生App"));
		assertEquals("true", phoneNumInfoMap.get("~sameSceneBreak"));
	}

	@Test
	public void unknownTemplateSetGivesNoResult() {
		// No resource exists for this set name, so no template is found and the parse gives null.
		params.put("classEndName", "nosuchset");
		assertNull(parse("【医指通】尊敬的用户，您的验证码是889900"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void toReplaysAppendsAReply() {
		Map<String, Object> result = new HashMap<String, Object>();
		MedicalVerifyCodeParser.toReplays(result, "10690000", 1, "TD", "1");
		MedicalVerifyCodeParser.toReplays(result, "10690000", 2, "QX", "2");
		List<Map<String, Object>> replays = (List<Map<String, Object>>) result.get("replays");
		assertEquals(2, replays.size());
		assertEquals("QX", replays.get(1).get("key"));
		// ruleId is stored boxed, so the int 2 is autoboxed and compared as an Integer.
		assertEquals(2, replays.get(1).get("ruleId"));
	}
}
