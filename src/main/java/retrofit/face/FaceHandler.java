package retrofit.face;

public abstract class FaceHandler<T> {

    protected Faces apis;

    public FaceHandler() {
        apis = FaceRepo.getApiInterface();
    }

    /**
     * Provide an implementation of this method to define the operations that should be
     * performed when a Face API call is made.
     *
     * @param faceResponse The interface that defines how to handle the response
     * @param params       The parameter that the implementation of this object needs to retrieve the
     *                     data it requires
     */
    public abstract void callFace(FaceResponse faceResponse, T params);
}
