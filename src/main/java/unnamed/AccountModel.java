package unnamed;

/** A section of the account settings; the settings only keep a list of them yet. */
public class AccountModel {
}
