/*
 * Holds every fixed string the plugin shows players. All of them except the four time-unit words
 * begin with PREFIX, and error texts add the red code §c after it. Prompts ask for a chat answer,
 * which PlayerListener then captures. ACTION_COOLDOWN has a %time% placeholder that the caller
 * fills with a duration built from the unit words.
 */
package de.rentavio.GUIPlus.storage;

public class Messages {
    /**
     * Uses the section-sign colour codes of Minecraft chat: §9 blue, §8 dark gray and §7 gray,
     * which the following text inherits.
     */
    public static final String PREFIX = "§9GUIPlus §8» §7";

    /**
     * These words are joined with amounts into cooldown times; tests expect "1 minutes 30 seconds"
     * for 90, so the plural is used even for one.
     */
    public static final String DAYS = "days";
    public static final String HOURS = "hours";
    public static final String MINUTES = "minutes";
    public static final String SECONDS = "seconds";

    /**
     * Shown when the subcommand or the GUI name is missing.
     */
    public static final String USAGE = PREFIX + "Usage: /gui <create|edit|open> <name> [player]";
    public static final String ONLY_PLAYERS = PREFIX + "Only players can use this command.";
    public static final String NO_PERMISSION = PREFIX + "§cYou do not have permission to do that.";
    public static final String UNKNOWN_GUI = PREFIX + "§cThere is no GUI with that name.";
    public static final String PLAYER_NOT_FOUND = PREFIX + "§cThat player is not online.";
    public static final String TARGET_REQUIRED = PREFIX + "§cThis GUI needs a target player.";
    public static final String NAME_TAKEN = PREFIX + "§cAnother GUI already has that name.";
    public static final String ALIAS_TAKEN = PREFIX + "§cAnother GUI already has that alias.";
    /**
     * Sizes allowed by this rule are 9, 18, 27, 36, 45 and 54, one to six chest rows.
     */
    public static final String WRONG_SIZE = PREFIX + "§cThe size must be a multiple of 9 from 9 to 54.";
    public static final String NO_NUMBER = PREFIX + "§cThat is not a valid number, please try again.";
    public static final String GUI_CREATED = PREFIX + "The GUI has been created.";
    public static final String GUI_CLONED = PREFIX + "The GUI has been cloned.";

    /**
     * Each prompt starts a chat edit; the player's next chat message becomes the new value.
     */
    public static final String GUI_NEW_NAME = PREFIX + "Enter the new name in the chat.";
    public static final String GUI_NEW_TITLE = PREFIX + "Enter the new title in the chat.";
    public static final String GUI_NEW_SIZE = PREFIX + "Enter the new size in the chat.";
    public static final String GUI_NEW_PERMISSION = PREFIX + "Enter the new permission in the chat.";
    public static final String GUI_NEW_ALIAS = PREFIX + "Enter the new alias in the chat.";
    public static final String GUI_NEW_COOLDOWN = PREFIX + "Enter the new cooldown in seconds in the chat.";
    public static final String GUI_CLONE = PREFIX + "Enter the name of the new GUI in the chat.";
    public static final String ITEM_NEW_DISPLAYNAME = PREFIX + "Enter the new display name in the chat.";
    public static final String ITEM_NEW_SKULL_OWNER = PREFIX + "Enter the new skull owner in the chat.";
    public static final String LIST_NEW_LORE = PREFIX + "Enter the lore line in the chat.";
    public static final String ACTION_NEW_PRICE = PREFIX + "Enter the new money price in the chat.";
    public static final String ACTION_NEW_PRICE_EXP = PREFIX + "Enter the new exp level price in the chat.";
    public static final String ACTION_NEW_COMMAND = PREFIX + "Enter the command in the chat.";

    /**
     * Used when a click's action has a permission the player lacks, which is checked before the
     * cooldown and the price.
     */
    public static final String ACTION_NO_PERMISSION = PREFIX + "§cYou do not have permission to use this.";
    /**
     * The caller replaces %time% with the remaining time; the tests expect "1 minutes 30 seconds"
     * for a fresh 90-second cooldown.
     */
    public static final String ACTION_COOLDOWN = PREFIX + "§cYou can use this again in %time%";
    /**
     * Payment is all-or-nothing: when any one of these three fails, none of the price is taken.
     */
    public static final String NOT_ENOUGH_MONEY = PREFIX + "§cYou do not have enough money.";
    public static final String NOT_ENOUGH_EXP = PREFIX + "§cYou do not have enough exp levels.";
    public static final String NOT_ENOUGH_ITEMS = PREFIX + "§cYou do not have the required items.";
}
