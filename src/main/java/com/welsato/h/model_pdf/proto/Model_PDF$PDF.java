package com.welsato.h.model_pdf.proto;

import java.io.Serializable;

/**
 * One PDF of the PDF lists; no field of it is read in the app.
 */
public final class Model_PDF$PDF implements Serializable {

    public static final long serialVersionUID = 0;
}
