// Stand-in for the client API (no registry serves it): facts of the logged-in account.
package net.unethicalite.api.account;

import net.unethicalite.client.Static;

public class LocalPlayer {
    public static AccountType getAccountType() {
        return Static.getClient().accountType;
    }
}
