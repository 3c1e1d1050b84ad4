package unnamed;

/**
 * The owner of {@code HandlerRunner}, which has it process what is pending. It stands in no file:
 * the files in the build call this one method of it.
 */
interface OwnerFrame {
    void process();
}
