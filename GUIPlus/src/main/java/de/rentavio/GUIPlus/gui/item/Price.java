/*
 * Checks and charges a cost made of money from Vault or PlayerPoints, experience levels and item
 * stacks. pay checks every part first, removing price items from cloned inventory contents. Only
 * when all checks pass does it withdraw money and levels and write the cloned contents back, so a
 * failed check leaves the player unchanged.
 */
package de.rentavio.GUIPlus.gui.item;

import de.rentavio.GUIPlus.storage.Messages;
import de.rentavio.GUIPlus.utils.ItemStackUtils;

import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;

public class Price {
    /**
     * Any value other than Vault selects PlayerPoints.
     */
    private String economy = "Vault";
    private double money;
    private int exp;
    private List<ItemStack> items = new ArrayList<>();
    private boolean checkDurability;

    public boolean pay(Player player) {
        // This first call only checks the balance; the withdrawal follows once items and levels
        // have been checked.
        if (money > 0 && !(economy.equals("Vault") ? payVault(player, false) : payPoints(player, false))) {
            player.sendMessage(Messages.NOT_ENOUGH_MONEY);
            return false;
        }
        if (player.getLevel() < exp) {
            player.sendMessage(Messages.NOT_ENOUGH_EXP);
            return false;
        }
        // Works on clones, so a later missing price item leaves the real inventory untouched.
        ItemStack[] contents = player.getInventory().getContents();
        for (int i = 0; i < contents.length; i++) {
            contents[i] = contents[i] == null ? null : contents[i].clone();
        }
        // Each price stack drains matching slots in order until its amount is covered. Example: a
        // price of 10 against stacks of 6 and 8 takes all 6 and then 4, leaving 4. Removals from
        // earlier entries carry over, so two entries for the same item need their combined amount.
        for (ItemStack price : items) {
            int left = price.getAmount();
            for (int i = 0; i < contents.length && left > 0; i++) {
                if (ItemStackUtils.isSimilar(contents[i], price, checkDurability)) {
                    int taken = Math.min(left, contents[i].getAmount());
                    left -= taken;
                    contents[i].setAmount(contents[i].getAmount() - taken);
                    if (contents[i].getAmount() == 0) {
                        contents[i] = null;
                    }
                }
            }
            if (left > 0) {
                player.sendMessage(Messages.NOT_ENOUGH_ITEMS);
                return false;
            }
        }
        if (money > 0) {
            if (economy.equals("Vault")) {
                payVault(player, true);
            } else {
                payPoints(player, true);
            }
        }
        // Reached only after the level check, so the level cannot drop below level minus exp, here
        // at least zero.
        player.setLevel(player.getLevel() - exp);
        // Writes back the cloned contents with all price items removed.
        player.getInventory().setContents(contents);
        return true;
    }

    private boolean payVault(Player player, boolean take) {
        RegisteredServiceProvider<Economy> provider = Bukkit.getServicesManager().getRegistration(Economy.class);
        if (provider == null) {
            return false;
        }
        // Without a registered Economy service, both the check and the charge fail.
        return take ? provider.getProvider().withdrawPlayer(player, money).transactionSuccess() : provider.getProvider().has(player, money);
    }

    private boolean payPoints(Player player, boolean take) {
        PlayerPoints points = (PlayerPoints) Bukkit.getPluginManager().getPlugin("PlayerPoints");
        if (points == null) {
            return false;
        }
        // Points are whole numbers: the withdrawal casts money to int, so 2.7 takes 2 points,
        // while the balance check compares against 2.7.
        return take ? points.getAPI().take(player.getUniqueId(), (int) money) : points.getAPI().look(player.getUniqueId()) >= money;
    }

    public String getEconomy() {
        return economy;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public List<ItemStack> getItems() {
        return items;
    }

    public void setItems(List<ItemStack> items) {
        this.items = items;
    }

    public boolean isCheckDurability() {
        return checkDurability;
    }

    public void setCheckDurability(boolean checkDurability) {
        this.checkDurability = checkDurability;
    }
}
