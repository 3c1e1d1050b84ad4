package errors;

/** Why a transform refuses its data. */
public enum LocalizedFormat {
    NOT_POWER_OF_TWO_CONSIDER_PADDING,
    NOT_POWER_OF_TWO_PLUS_ONE
}
