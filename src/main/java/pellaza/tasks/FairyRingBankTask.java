/*
 * Walks the player to the nearest bank, opens it and withdraws one unit of a single item, one step
 * per call to execute. The bank is looked up once and cached, so later calls keep heading to that
 * same bank even if another becomes nearer.
 */
package pellaza.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

@TaskDesc(name = "Grabbing fairy ring item [DEATH]", priority = Integer.MAX_VALUE, blocking = true)
public class FairyRingBankTask extends DeathTask
{
    /**
     * Set on the first execute call that is not stopped and never reset afterwards.
     */
    private BankLocation bankLocation;

    private static int[] constants;

    private static boolean isNull(final Object o) {
        return o == null;
    }

    static {
        initConstants();
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    @Override
    public boolean execute() {
        if (this.isStopped()) {
            // constants[0] evaluates to 0, so a stopped task returns false and does nothing.
            return FairyRingBankTask.constants[0] != 0;
        }
        if (isNull(this.bankLocation)) {
            this.bankLocation = BankLocation.getNearest();
        }
        if (this.bankLocation.getArea().contains(Players.getLocal())) {
            // With the bank already open, quantity constants[2] (1) of item constants[1] (772) is
            // withdrawn and true returned.
            if (isNonZero(Bank.isOpen() ? 1 : 0)) {
                // Withdraw the fairy ring item
                Bank.withdraw(FairyRingBankTask.constants[1], FairyRingBankTask.constants[2], Bank.WithdrawMode.DEFAULT);
                return FairyRingBankTask.constants[2] != 0;
            }
            // If opening fails, control falls through to walkTo below instead of returning.
            if (isNonZero(Bank.open() ? 1 : 0)) {
                return FairyRingBankTask.constants[2] != 0;
            }
        }
        Movement.walkTo(this.bankLocation.getArea());
        return FairyRingBankTask.constants[2] != 0;
    }

    /**
     * Fills the array with 0, 772 and 1; the static block runs this before any execute call reads
     * it.
     */
    private static void initConstants() {
        (constants = new int[3])[0] = ((0xda ^ 0x84) & ~(0xd1 ^ 0x8f));
        FairyRingBankTask.constants[1] = (~0x54c9 & 0x57cd);
        FairyRingBankTask.constants[2] = " ".length();
    }


}
