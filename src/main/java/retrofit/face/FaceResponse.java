package retrofit.face;

public interface FaceResponse {
    /**
     * Called when the call completes successfully.
     */
    public void successOnFace(String arylist, Object obj);

    /**
     * Called when the call reaches the server but is unsuccessful.
     *
     * @param message An error message
     */
    public void failureOnFace(String message, Object obj);

    /**
     * Called when the call cannot make contact with the server.
     *
     * @param message A descriptive error message
     */
    public void failureOnNetworkConnection(String message, Object obj);

}
