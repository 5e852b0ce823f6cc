/*
 * One-method callback that a bottom sheet calls on its host. It carries no data about the views.
 */
package air.com.musclemotion.interfaces;

/**
 * Host of a bottom sheet; told when the sheet's content is ready to be shown.
 */
public interface IBottomSheetVA {
    void bottomSheetViewsPrepared();
}
