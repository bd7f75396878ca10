/*
 * Holds one withdrawal amount choice as a string together with a checked flag. The amount is fixed
 * at construction, and only the flag can be changed afterwards through setChecked. equals,
 * hashCode and toString cover both fields. copy and copy$default build new instances rather than
 * changing this one.
 */
package com.bralazo.puzzle.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WithDrawMoneyModel implements Serializable {
    private boolean checked;
    private final String money;

    public WithDrawMoneyModel(@NotNull String money, boolean checked) {
        Intrinsics.checkNotNullParameter(money, "money");
        this.money = money;
        this.checked = checked;
    }

    /**
     * Bit 1 keeps this instance's money and bit 2 keeps its checked flag; for example mask 1
     * copies the amount and takes the new flag. The marker argument is ignored.
     */
    public static /* synthetic */ WithDrawMoneyModel copy$default(WithDrawMoneyModel withDrawMoneyModel, String money, boolean checked, int mask, Object marker) {
        if ((mask & 1) != 0) {
            money = withDrawMoneyModel.money;
        }
        if ((mask & 2) != 0) {
            checked = withDrawMoneyModel.checked;
        }
        return withDrawMoneyModel.copy(money, checked);
    }

    @NotNull
    public final String component1() {
        return this.money;
    }

    public final boolean component2() {
        return this.checked;
    }

    @NotNull
    public final WithDrawMoneyModel copy(@NotNull String money, boolean checked) {
        Intrinsics.checkNotNullParameter(money, "money");
        return new WithDrawMoneyModel(money, checked);
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof WithDrawMoneyModel) {
                WithDrawMoneyModel withDrawMoneyModel = (WithDrawMoneyModel) other;
                return Intrinsics.areEqual(this.money, withDrawMoneyModel.money) && this.checked == withDrawMoneyModel.checked;
            }
            return false;
        }
        return true;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    @NotNull
    public final String getMoney() {
        return this.money;
    }

    public int hashCode() {
        String money = this.money;
        // Worked example: money "10" hashes to 49*31+48 = 1567, so this is 48577, giving 48578
        // when checked and 48577 when not.
        int hashCode = (money != null ? money.hashCode() : 0) * 31;
        boolean checked = this.checked;
        // Ends as 1 for true and 0 for false; the branch runs only when checked is false and then
        // yields 0.
        int checkedHash = 1;
        if (!checked) {
            checkedHash = checked ? 1 : 0;
        }
        return hashCode + checkedHash;
    }

    /**
     * checked is part of equals and hashCode, so toggling it changes the hash of an instance held
     * in a set or map key.
     */
    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    @NotNull
    public String toString() {
        return "WithDrawMoneyModel(money=" + this.money + ", checked=" + this.checked + ")";
    }
}
