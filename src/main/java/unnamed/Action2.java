/*
 * Holds what every action shares: the text value it reads, the DataSource it writes into, a label
 * and an ActionType. It also holds one static token, which all subclasses see.
 */
package unnamed;

/**
 * Base class for actions that turn a text value into settings.
 */
public abstract class Action2 {

	
	
	
	public String value;
	DataSource settings;
	
	
	/**
	 * Implementations read value, and several of them also write into settings, so both should be
	 * set before this is called.
	 */
	public abstract void execute();

	
	String label;
	
	ActionType type;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public DataSource getSettings() {
		return settings;
	}

	public void setSettings(DataSource settings) {
		this.settings = settings;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public ActionType getType() {
		return type;
	}

	public void setType(ActionType type) {
		this.type = type;
	}

	public static void setToken(String token) {
		Action2.token = token;
	}

	public static String getToken() {
		return token;
	}

	private static String token;
	
	static{
		// Ensures the shared token is non-null once the class loads, so subclass checks on it pass
		// until setToken(null) is called.
		if(getToken() == null){
			setToken("");
		}
	}
	
}
