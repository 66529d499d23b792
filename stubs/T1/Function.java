// Stand-in for kotlin.Function, the marker super-interface of all function types (invented name).
package T1;

public interface Function extends c_2 {
}
