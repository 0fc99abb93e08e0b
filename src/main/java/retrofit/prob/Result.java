package retrofit.prob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName("key_b")
    @Expose
    private String keyB;
    @SerializedName("value_b")
    @Expose
    private String valueB;
    @SerializedName("key_i")
    @Expose
    private String keyI;
    @SerializedName("value_i")
    @Expose
    private String valueI;
    @Expose
    private Boolean enable;

    /**
     * @return The enable
     */
    public Boolean getEnable() {
        return enable;
    }

    /**
     * @param enable The enable
     */
    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    /**
     * @return The keyB
     */
    public String getKeyB() {
        return keyB;
    }

    /**
     * @param keyB The key_b
     */
    public void setKeyB(String keyB) {
        this.keyB = keyB;
    }

    /**
     * @return The valueB
     */
    public String getValueB() {
        return valueB;
    }

    /**
     * @param valueB The value_b
     */
    public void setValueB(String valueB) {
        this.valueB = valueB;
    }

    /**
     * @return The keyI
     */
    public String getKeyI() {
        return keyI;
    }

    /**
     * @param keyI The key_i
     */
    public void setKeyI(String keyI) {
        this.keyI = keyI;
    }

    /**
     * @return The valueI
     */
    public String getValueI() {
        return valueI;
    }

    /**
     * @param valueI The value_i
     */
    public void setValueI(String valueI) {
        this.valueI = valueI;
    }

}
