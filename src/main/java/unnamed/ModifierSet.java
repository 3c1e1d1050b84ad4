package unnamed;

/**
 * The nine permission bits of a remote file as the permissions dialog ({@link OptionsDialog}) sets
 * them, with, for each, whether the files chosen differ in it (mixed): owner read, write, execute
 * ({@code native}, {@code varargs}, {@code bridge}), group ({@code synchronized}, {@code final},
 * {@code static}) and others ({@code protected}, {@code private}, {@code public}); the mixed marks
 * are {@code synthetic}, {@code annotation}, {@code enum}, {@code transient}, {@code volatile},
 * {@code deprecated}, {@code sealed}, {@code reserved} and {@code default}, in the same order.
 */
public class ModifierSet {
	private final boolean[] bits = new boolean[9];
	boolean syntheticFlag, annotationFlag, enumFlag, transientFlag, volatileFlag, deprecatedFlag, sealedFlag,
			reservedFlag, defaultFlag;
	private int value;

	public ModifierSet() {
	}

	/** The permission bits of the mode (its file type bits are kept in {@link #getBits}). */
	public ModifierSet(int mode) {
		value = mode;
		for (int i = 0; i < 9; i++) {
			bits[i] = (mode & (0400 >> i)) != 0;
		}
	}

	public int getBits() {
		return value;
	}

	/** The mode of the nine bits as they are set now. */
	public void recomputeBits() {
		value = 0;
		for (int i = 0; i < 9; i++) {
			if (bits[i]) {
				value |= 0400 >> i;
			}
		}
	}

	public boolean isNative() { return bits[0]; }
	public void setNative(boolean on) { bits[0] = on; }
	public boolean isVarargs() { return bits[1]; }
	public void setVarargs(boolean on) { bits[1] = on; }
	public boolean isBridge() { return bits[2]; }
	public void setBridge(boolean on) { bits[2] = on; }
	public boolean isSynchronized() { return bits[3]; }
	public void setSynchronized(boolean on) { bits[3] = on; }
	public boolean isFinal() { return bits[4]; }
	public void setFinal(boolean on) { bits[4] = on; }
	public boolean isStatic() { return bits[5]; }
	public void setStatic(boolean on) { bits[5] = on; }
	public boolean isProtected() { return bits[6]; }
	public void setProtected(boolean on) { bits[6] = on; }
	public boolean isPrivate() { return bits[7]; }
	public void setPrivate(boolean on) { bits[7] = on; }
	public boolean isPublic() { return bits[8]; }
	public void setPublic(boolean on) { bits[8] = on; }

	public boolean isSynthetic() { return syntheticFlag; }
	public void setSynthetic(boolean on) { syntheticFlag = on; }
	public boolean isAnnotation() { return annotationFlag; }
	public void setAnnotation(boolean on) { annotationFlag = on; }
	public boolean isEnum() { return enumFlag; }
	public void setEnum(boolean on) { enumFlag = on; }
	public boolean isTransient() { return transientFlag; }
	public void setTransient(boolean on) { transientFlag = on; }
	public boolean isVolatile() { return volatileFlag; }
	public void setVolatile(boolean on) { volatileFlag = on; }
	public boolean isDeprecated() { return deprecatedFlag; }
	public void setDeprecated(boolean on) { deprecatedFlag = on; }
	public boolean isSealed() { return sealedFlag; }
	public void setSealed(boolean on) { sealedFlag = on; }
	public boolean isReserved() { return reservedFlag; }
	public void setReserved(boolean on) { reservedFlag = on; }
	public boolean isDefault() { return defaultFlag; }
	public void setDefault(boolean on) { defaultFlag = on; }
}
