package com.solrolio.view.fragment.companyQrCode;

/**
 * The fragment component as Hilt_CompanyQrCodeFragment sees it: it sets the injected fields of
 * the QR code fragment (the method its base calls).
 */
public interface CompanyQrCodeFragment_GeneratedInjector {
    void injectCompanyQrCodeFragment(CompanyQrCodeFragment companyQrCodeFragment);
}
