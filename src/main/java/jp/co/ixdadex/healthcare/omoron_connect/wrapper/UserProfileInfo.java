/*
 * Mutable holder for a user's profile: birthday, gender, height and weight each with a saved unit,
 * contact details, and update and sync times. The setters fill the birthday, gender, body and
 * contact fields, and the getters read every field.
 */
package jp.co.ixdadex.healthcare.omoron_connect.wrapper;

public class UserProfileInfo {
    private String mBirthday;
    private long mBirthdayUpdateTime;
    private int mGender;
    private long mGenderUpdateTime;
    private float mHeight;
    private int mHeightSavedUnit;
    private long mHeightUpdateTime;
    private long mLastSyncDate;
    private String mMailAddress;
    private String mPhoneNo;
    private float mWeight;
    private int mWeightSavedUnit;
    private long mWeightUpdateTime;

    /**
     * The setters store birthday, gender, height, height unit, mail, phone, weight and weight
     * unit, with no validation.
     */
    public final void setBirthday(String birthday) {
        this.mBirthday = birthday;
    }

    public final void setGender(int gender) {
        this.mGender = gender;
    }

    /**
     * Height is a bare float, so set setHeightSavedUnit() along with it, because the number means
     * nothing without its saved unit.
     */
    public final void setHeight(float height) {
        this.mHeight = height;
    }

    public final void setHeightSavedUnit(int heightSavedUnit) {
        this.mHeightSavedUnit = heightSavedUnit;
    }

    public final void setMailAddress(String mailAddress) {
        this.mMailAddress = mailAddress;
    }

    public final void setPhoneNo(String phoneNo) {
        this.mPhoneNo = phoneNo;
    }

    /**
     * Weight is paired in the same way with the unit that setWeightSavedUnit() stores.
     */
    public final void setWeight(float weight) {
        this.mWeight = weight;
    }

    /**
     * Birthday is kept as a string and returned exactly as setBirthday() set it.
     */
    public String getBirthday() {
        return this.mBirthday;
    }

    public long getBirthdayUpdateTime() {
        return this.mBirthdayUpdateTime;
    }

    public int getGender() {
        return this.mGender;
    }

    public long getGenderUpdateTime() {
        return this.mGenderUpdateTime;
    }

    public float getHeight() {
        return this.mHeight;
    }

    public int getHeightSavedUnit() {
        return this.mHeightSavedUnit;
    }

    public long getHeightUpdateTime() {
        return this.mHeightUpdateTime;
    }

    public long getLastSyncDate() {
        return this.mLastSyncDate;
    }

    public String getMailAddress() {
        return this.mMailAddress;
    }

    public String getPhoneNo() {
        return this.mPhoneNo;
    }

    public float getWeight() {
        return this.mWeight;
    }

    public int getWeightSavedUnit() {
        return this.mWeightSavedUnit;
    }

    public long getWeightUpdateTime() {
        return this.mWeightUpdateTime;
    }

    public final void setWeightSavedUnit(int weightSavedUnit) {
        this.mWeightSavedUnit = weightSavedUnit;
    }
}
