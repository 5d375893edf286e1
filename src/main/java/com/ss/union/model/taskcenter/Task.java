/*
 * Holds one task as Gson fills it from the server's snake_case keys, and carries it between
 * Android components as a Parcelable. A Task made by the no-argument constructor starts with empty
 * strings, zero counts and an empty RewardItem, so keys absent from the JSON keep those values.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them, the
 * nested RewardItem included, so a field added or moved must change in both places.
 */
package com.ss.union.model.taskcenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A task of the task center or of the reading float: done when currentTriggerNum reaches
 * requiredTriggerNum for its triggerEvent/triggerType; taskStatus is "UNQUALIFIED", "UNCLAIMED"
 * or "RECEIVED".
 */
public class Task implements Parcelable {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name = "";
    @SerializedName("desc")
    private String desc = "";
    @SerializedName("task_status")
    private String taskStatus = "";
    @SerializedName("trigger_event")
    private String triggerEvent = "";
    @SerializedName("trigger_type")
    private String triggerType = "";
    @SerializedName("current_trigger_num")
    private int currentTriggerNum;
    @SerializedName("required_trigger_num")
    private int requiredTriggerNum;
    /**
     * Starts as an empty RewardItem rather than null, so getRewardItem() on a task whose JSON
     * lacks reward_item returns an item with empty name and desc.
     */
    @SerializedName("reward_item")
    private RewardItem rewardItem = new RewardItem();
    @SerializedName("reward_num")
    private int rewardNum;

    public Task() {
    }

    /**
     * Reads back what writeToParcel wrote: a long, five strings, two ints, the reward item, then
     * an int; a different order would shift every later field.
     */
    protected Task(Parcel in) {
        id = in.readLong();
        // readString gives null when null was written, so a name set to null stays null here
        // instead of falling back to the empty default.
        name = in.readString();
        desc = in.readString();
        taskStatus = in.readString();
        triggerEvent = in.readString();
        triggerType = in.readString();
        currentTriggerNum = in.readInt();
        requiredTriggerNum = in.readInt();
        // The RewardItem class loader lets the Parcel find RewardItem when it rebuilds the nested
        // object; a null written there reads back as null.
        rewardItem = in.readParcelable(RewardItem.class.getClassLoader());
        rewardNum = in.readInt();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTriggerEvent() {
        return triggerEvent;
    }

    public void setTriggerEvent(String triggerEvent) {
        this.triggerEvent = triggerEvent;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public int getCurrentTriggerNum() {
        return currentTriggerNum;
    }

    public void setCurrentTriggerNum(int currentTriggerNum) {
        this.currentTriggerNum = currentTriggerNum;
    }

    public int getRequiredTriggerNum() {
        return requiredTriggerNum;
    }

    public void setRequiredTriggerNum(int requiredTriggerNum) {
        this.requiredTriggerNum = requiredTriggerNum;
    }

    public RewardItem getRewardItem() {
        return rewardItem;
    }

    public void setRewardItem(RewardItem rewardItem) {
        this.rewardItem = rewardItem;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(taskStatus);
        dest.writeString(triggerEvent);
        dest.writeString(triggerType);
        dest.writeInt(currentTriggerNum);
        dest.writeInt(requiredTriggerNum);
        // Writes the reward item's class name before its fields, which readParcelable needs to
        // rebuild it.
        dest.writeParcelable(rewardItem, flags);
        dest.writeInt(rewardNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild a Task from a Parcel, so
     * its name and modifiers must stay.
     */
    public static final Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel in) {
            return new Task(in);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };
}
