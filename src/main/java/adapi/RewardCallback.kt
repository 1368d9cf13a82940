package adapi

/** Runs the caller's reward action when the SDK reports that the user earned the reward. */
class RewardCallback(val onRewarded: (() -> Unit)?)
