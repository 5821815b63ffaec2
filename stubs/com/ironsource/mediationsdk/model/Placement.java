// Stand-in for the ironSource SDK's rewarded placement, which can't be had here.
package com.ironsource.mediationsdk.model;

public class Placement {
	private final int rewardAmount;

	public Placement(int rewardAmount) {
		this.rewardAmount = rewardAmount;
	}
	public int getRewardAmount() {
		return rewardAmount;
	}
}
