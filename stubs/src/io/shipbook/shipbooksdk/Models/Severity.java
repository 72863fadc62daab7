// Stand-in for the ShipBook SDK (io.shipbook:shipbooksdk), which the registry does not serve: the
// log severities, as the SDK names them.
package io.shipbook.shipbooksdk.Models;

public enum Severity {
    Off, Error, Warning, Info, Debug, Verbose
}
