/*
 * Command-line demo that passes a sender number and a message text to
 * MedicalVerifyCodeParser.parseFuncMessage and prints the result map, or the phone info map it
 * passed in when the result is null.
 */
import java.util.HashMap;
import java.util.Map;

import cn.com.xy.sms.sdk.Iservice.MedicalVerifyCodeParser;

/**
 * 示例：java -cp target/classes examples/ParseSms.java <sender number> "<sms text>"
 */
public class ParseSms {
	public static void main(String[] args) {
		HashMap<String, String> phoneNumInfoMap = new HashMap<String, String>();
		// Both arguments are required; running with fewer than two throws
		// ArrayIndexOutOfBoundsException before any parsing.
		Map<String, Object> resultMap = MedicalVerifyCodeParser.parseFuncMessage(args[0], args[1],
				phoneNumInfoMap, new HashMap<String, String>());
		if (null == resultMap) {
			System.out.println("nothing matched; phoneNumInfoMap: " + phoneNumInfoMap);
		} else {
			System.out.println(resultMap);
		}
	}
}
