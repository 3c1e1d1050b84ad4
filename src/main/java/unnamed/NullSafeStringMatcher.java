package unnamed;

public class NullSafeStringMatcher implements StringMatcher {

	@Override
	public boolean matches(String left, String right) {
		if (left == null) {
			return false;
		}

		return left.equals(right);
	}
}
