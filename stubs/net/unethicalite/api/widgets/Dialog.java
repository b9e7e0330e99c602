// Stand-in for the client API (no registry serves it): the dialog box of the stand-in client.
package net.unethicalite.api.widgets;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Dialog {
    public static boolean isOpen() {
        return Static.getClient().dialogOpen;
    }

    public static boolean isViewingOptions() {
        return isOpen() && !Static.getClient().dialogOptions.isEmpty();
    }

    public static boolean chooseOption(String option) {
        return chooseOption(Static.getClient().dialogOptions.indexOf(option) + 1);
    }

    // Options count from 1
    public static boolean chooseOption(int index) {
        Client client = Static.getClient();
        if (!isViewingOptions() || index < 1 || index > client.dialogOptions.size()) {
            return false;
        }
        client.record("choose option " + index + ": " + client.dialogOptions.get(index - 1));
        client.dialogOpen = false;
        client.dialogOptions.clear();
        return true;
    }
}
