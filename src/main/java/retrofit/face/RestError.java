package retrofit.face;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped error body carrying a message string and a success flag.
 */
public class RestError {

    @SerializedName("message")
    public String message;
    @SerializedName("success")
    public boolean success;

}
