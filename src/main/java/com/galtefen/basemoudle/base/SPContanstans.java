/*
 * Interface of String keys, implicitly static final, each value equal to its own constant name.
 */
package com.galtefen.basemoudle.base;

public interface SPContanstans {
    String SP_NO_PERMISSION = "SP_NO_PERMISSION";
    String SP_ONPAUSETIME = "SP_ONPAUSETIME";
    String SP_DIALOG_UPLOAD = "SP_DIALOG_UPLOAD";
    String SP_PRIVACY_AGREED = "SP_PRIVACY_AGREED";
}
