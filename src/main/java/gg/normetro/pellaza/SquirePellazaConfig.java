package gg.normetro.pellaza;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.plugins.squire.Selection;

@ConfigGroup("squirepellaza")
public interface SquirePellazaConfig extends Config {
    @ConfigItem(keyName = "bankLoadout", name = "Bank loadout", description = "The loadout withdrawn at the bank")
    default Selection bankLoadout() {
        return new Selection(null, null);
    }

    @ConfigItem(keyName = "specGear", name = "Spec gear", description = "The gear swapped to for the special attack")
    default Selection specGear() {
        return new Selection(null, null);
    }

    @ConfigItem(keyName = "bank", name = "Bank", description = "The bank to restock at")
    default PellazaBank bank() {
        return PellazaBank.CASTLE_WARS;
    }

    @ConfigItem(keyName = "earlyBank", name = "Eat on the way", description = "Eat while walking to the bank")
    default boolean earlyBank() {
        return false;
    }

    @ConfigItem(keyName = "eatAt", name = "Eat at", description = "Hitpoints to eat at")
    default int eatAt() {
        return 50;
    }

    @ConfigItem(keyName = "specHp", name = "Spec below", description = "Boss health, in percent, at or below which to spec")
    default int specHp() {
        return 100;
    }

    @ConfigItem(keyName = "food", name = "Food", description = "Food needed to start a fight")
    default int food() {
        return 4;
    }

    @ConfigItem(keyName = "disablePaint", name = "Disable paint", description = "Hide the paint")
    default boolean disablePaint() {
        return false;
    }
}
