package in.valsanix.bih.neeraapp.entity;

import org.ksoap2.serialization.SoapObject;

/**
 * Answer of the service's getAppLatest, which no screen asks for; nothing reads its fields.
 */
public class Versioninfo {
	public static Class<Versioninfo> Versioninfo_CLASS = Versioninfo.class;

	public Versioninfo(SoapObject obj) {
	}
}
