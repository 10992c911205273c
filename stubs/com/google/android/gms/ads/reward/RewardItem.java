// Stand-in for the Google Mobile Ads service, which is not rebuilt here: the reward of one video.
package com.google.android.gms.ads.reward;

public class RewardItem {
    private final int amount;

    public RewardItem(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
