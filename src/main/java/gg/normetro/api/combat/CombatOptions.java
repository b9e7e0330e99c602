package gg.normetro.api.combat;

import net.unethicalite.client.Static;

public class CombatOptions {
    // varp 300 holds the special attack energy in tenths of a percent
    private static final int SPECIAL_ATTACK_ENERGY = 300;
    private static final int SPECIAL_ATTACK_ACTIVATED = 301;

    public static int getSpecialAttackEnergy() {
        return Static.getClient().getVarpValue(SPECIAL_ATTACK_ENERGY) / 10;
    }

    public static boolean isSpecialAttackActivated() {
        return Static.getClient().getVarpValue(SPECIAL_ATTACK_ACTIVATED) == 1;
    }
}
