// Stand-in for the maker's utility library mylibsutil (not served): delayed work.
package mylibsutil.myinterface;

public interface IHandler {
    void doWork();
}
