package unnamed;

/**
 * 字符串匹配接口
 */
public interface StringMatcher {
	/**
	 * 是否匹配
	 * @param pattern 模式字符串
	 * @param target 目标字符串
	 * @return 匹配结果
	 */
	boolean matches(String pattern, String target);
}
