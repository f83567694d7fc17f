/*
 * Wraps every call the app makes to one SOAP web service: static methods build a request, post it
 * to SERVICEURL and turn the reply into entity objects or a string. Most methods use ksoap2: a
 * SoapObject named after the operation collects the arguments as named properties, a SOAP 1.1
 * envelope in .NET mode carries it, and HttpTransportSE posts it with the namespace plus operation
 * name as SOAPAction. Three verification methods instead build the body as a DOM tree, paste it
 * into a hand-written envelope, post it with Apache HttpClient and cut the result text out of the
 * raw reply read by _getResponseBody. The class holds no mutable state; methods share only the
 * address and namespace constants, and no call depends on another having run first. Failure is
 * reported per group: list loaders, CheckVersion and the logins return null, ksoap2 string calls
 * return error text, and the DOM-based calls return fixed marker strings.
 */
package in.valsanix.bih.neeraapp.db;

import android.util.Log;

import in.valsanix.bih.neeraapp.entity.GRAMPANCHAYAT;
import in.valsanix.bih.neeraapp.entity.NIGRANICOMMITTEEMEMBERS;
import in.valsanix.bih.neeraapp.entity.PG;
import in.valsanix.bih.neeraapp.entity.TAPPER_LIST;
import in.valsanix.bih.neeraapp.entity.UserInfo;
import in.valsanix.bih.neeraapp.entity.VILLAGE;
import in.valsanix.bih.neeraapp.entity.Versioninfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Only static members; every method that talks to the service blocks the calling thread until the
 * reply arrives or the connection fails, so these calls belong off the Android main thread, where
 * the platform rejects network access by default.
 */
public class WebServiceHelper {

	// The service address; the system property "neera.service.url" points it at another host.
	public static final String SERVICEURL = System.getProperty("neera.service.url",
			"http://203.0.113.10/neeraappln/WebserviceNeeraApplication.asmx");

	/**
	 * Serves two roles: it is the namespace of each request's operation element and, concatenated
	 * with the operation name, the SOAPAction of every ksoap2 call, so it must match the service's
	 * namespace exactly; the concatenation relies on the trailing slash to separate it from the
	 * operation name.
	 */
	public static final String SERVICENAMESPACE = "http://soap.service.example/";

	/**
	 * Operation names must equal the service's method names character for character, since each
	 * becomes both the request element name and the tail of the SOAPAction; AUTHENTICATE is used
	 * by Login, the next one by LoginForOthers.
	 */
	public static final String AUTHENTICATE = "Authenticate";
	public static final String AUTHENTICATE_OTHERS_METHOD = "AuthenticateOthers";


	/**
	 * Operation called by UpdateSessionID.
	 */
	public static final String Update_SessionID= "UpdateSessionID";

	/**
	 * Operation for UploadDailyWorkLog; the next constant belongs to UploadDailyWorkLogDist.
	 */
	public static final String UploadDailyWorkLogTask = "InsertDailyWorkLogData";
	public static final String UploadDailyWorkLogDistTask = "InsertDailyWorkLogDISTData";



	/**
	 * Queried by CheckVersion, whose reply is read as a single Versioninfo.
	 */
	public static final String APPVERSION_METHOD= "getAppLatest";

	/**
	 * Sent by UploadRegistration; UPLOAD_EMPLOYER_WINDOW is sent by UploadEmployeeWindow.
	 */
	public static final String UPLOAD_REGISTRATION= "InsertCandidateRegistration";
	public final static String UPLOAD_EMPLOYER_WINDOW="InsertEmployerWindow";


	/**
	 * Lookup operations behind the load methods; getPGList and getPGListForBlock both yield PG
	 * items, queried with a village id and a block id respectively.
	 */
	public static final String VILLAGE_LIST_METHOD = "getVillageList";
	public static final String PG_LIST_METHOD= "getPGList";
	public static final String PG_LIST_METHODFOR_BLOCK= "getPGListForBlock";
	public static final String GRAMPANCHAYAT_LIST_METHOD= "getGramPanchayatList";
	public static final String GET_TAPPER_LIST= "getTapperList";

	/**
	 * Password recovery and OTP operations; VERIFY_OTP and VERIFY_OTP_NEW also name the root
	 * element of the hand-built XML bodies and the result tag searched for in their replies.
	 */
	public static final String GET_MY_PASSWORD= "ForgotPassword";
	public static final String GET_MY_PASSWORD_OTHER_STAFF= "ForgotPasswordOtherStaff";
	public static final String RE_SEND_OTP= "ReSendOTP";
	public static final String VERIFY_OTP= "VerifyOTPAndInsertOtherMMBRInformation";
	public static final String RE_SEND_OTHER_OTP= "ReSendOTPForOtherStaff";
	public static final String VERIFY_OTP_OTHERS= "VerifyOTPOtherStaff";
	public static final String VERIFY_OTP_NEW= "VerifyOTPAndInsertOtherInfo";

	/**
	 * Sent by UploadKYCRegistration, UploadOthersRegistration and UploadNeeraProductSellData, in
	 * that order.
	 */
	public static final String UPLOAD_KYC_REGISTRATION= "insertKYCData";
	public static final String UPLOAD_OTHER_REGISTRATION= "insertOtherStaffRegistrationData";
	public static final String UPLOAD_NEERA_PRODUCT_SELL= "INSERT_DATA_IN_NEERA_PRODUCT_SELL";

	/**
	 * Sent by UploadNeeraCollection and UploadNeeraSelling.
	 */
	public static final String UPLOAD_NEERA_COLLECTION= "InsertNeeraCollectionDataNew";
	public static final String UPLOAD_NEERA_SELLING= "InsertNeeraSellingDataNew";

	/**
	 * Sent by UploadNeeraColCenter, UploadUnFixedNeeraSellCenter and UploadFixedNeeraSellCenter.
	 */
	public static final String UPLOAD_NEERA_COLL_CENTER= "INSERT_DATA_IN_NEERA_COL_CENTER";
	public static final String UPLOAD_UNFIXED_NEERA_SELL_CENTER= "INSERT_DATA_IN_UNFIXED_NEERA_SELL_CENTER";
	public static final String UPLOAD_FIXED_NEERA_SELL_CENTER= "INSERT_DATA_IN_FIXED_NEERA_SELL_CENTER";

	/**
	 * Fetches the rows for one panchayat id and member type. Returns null when building, sending
	 * or reading the call throws, including a reply whose body is not an object; otherwise a list,
	 * possibly empty, with one TAPPER_LIST per object child of the reply, so callers must tell
	 * null (failed call) apart from an empty list (no rows).
	 */
	public static ArrayList<TAPPER_LIST> loadTapperList(String PANCHAYAT_ID, String MEMBER_TYPE) {
		SoapObject request = new SoapObject(SERVICENAMESPACE, GET_TAPPER_LIST);
		request.addProperty("PANCHAYAT_ID", PANCHAYAT_ID);
		request.addProperty("MEMBER_TYPE", MEMBER_TYPE);

		SoapObject resSOAP;
		try {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// Turns on ksoap2's .NET mode, as every ksoap2 call in this class does, so the request
			// is written the way a .NET web service reads it.
			envelope.dotNet = true;

			envelope.setOutputSoapObject(request);

			// Registers TAPPER_LIST under its simple class name in the service namespace with
			// ksoap2's type mapping; the loop below still builds each item from a SoapObject
			// through the constructor.
			envelope.addMapping(SERVICENAMESPACE,
					TAPPER_LIST.TAPPER_LIST_CLASS.getSimpleName(),
					TAPPER_LIST.TAPPER_LIST_CLASS);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					SERVICEURL);
			// Blocks until the HTTP exchange ends; a network error, HTTP failure or SOAP fault
			// throws here and lands in the catch below.
			androidHttpTransport.call(
					SERVICENAMESPACE + GET_TAPPER_LIST, envelope);
			// A reply that is a primitive rather than an object makes this cast throw, which the
			// catch also turns into null.
			resSOAP = (SoapObject)envelope.getResponse();

		} catch (Exception e) {

			// Null, not an empty list, marks failure; the cause is discarded without logging.
			return null;
		}

		// Number of children of the result element; each is expected to describe one row.
		int cnt = resSOAP.getPropertyCount();

		Object property = null;
		ArrayList<TAPPER_LIST> arr = new ArrayList<TAPPER_LIST>();

		for (int i = 0; i < cnt; i++) {
			// A null child ends the scan early: rows after it are not read, and the rows collected
			// so far are returned.
			if (resSOAP.getProperty(i) == null) {
				return arr;
			}

			property = resSOAP.getProperty(i);

			// Children that are not SoapObject, such as plain text values, are skipped without a
			// placeholder, so the list can be shorter than cnt.
			if (property instanceof SoapObject) {
				SoapObject category = (SoapObject) property;
				TAPPER_LIST tapper = new TAPPER_LIST(category);
				arr.add(tapper);

			}
		}

		return arr;

	}//loadTapperList

	/**
	 * Same request, failure and parsing rules as loadTapperList, for the GRAMPANCHAYAT rows of one
	 * block: the id goes out as the BLOCKID property, null signals a failed call and an empty list
	 * a reply with no object children.
	 */
	public static ArrayList<GRAMPANCHAYAT> loadGRAMPANCHAYATList(String BLOCKID) {
		SoapObject request = new SoapObject(SERVICENAMESPACE, GRAMPANCHAYAT_LIST_METHOD);
		request.addProperty("BLOCKID", BLOCKID);


		SoapObject resSOAP;
		try {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;

			envelope.setOutputSoapObject(request);

			envelope.addMapping(SERVICENAMESPACE,
					GRAMPANCHAYAT.GRAMPANCHAYAT_CLASS.getSimpleName(),
					GRAMPANCHAYAT.GRAMPANCHAYAT_CLASS);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					SERVICEURL);
			androidHttpTransport.call(
					SERVICENAMESPACE + GRAMPANCHAYAT_LIST_METHOD, envelope);
			// A non-object reply throws on this cast and the method returns null.
			resSOAP = (SoapObject)envelope.getResponse();

		} catch (Exception e) {

			return null;
		}

		int cnt = resSOAP.getPropertyCount();

		Object property = null;
		ArrayList<GRAMPANCHAYAT> arr = new ArrayList<GRAMPANCHAYAT>();

		for (int i = 0; i < cnt; i++) {
			// As in loadTapperList, the first null child stops the scan and returns the rows
			// gathered so far.
			if (resSOAP.getProperty(i) == null) {
				return arr;
			}

			property = resSOAP.getProperty(i);

			if (property instanceof SoapObject) {
				SoapObject category = (SoapObject) property;
				GRAMPANCHAYAT GRAMPANCHAYATcode = new GRAMPANCHAYAT(category);
				arr.add(GRAMPANCHAYATcode);
			}
		}

		return arr;

	}//loadGRAMPANCHAYATList


	/**
	 * Loads the VILLAGE rows for the id passed as gpId, sent under the property name GPID; returns
	 * null on any failure of the call and otherwise one VILLAGE per object child, stopping at the
	 * first null child.
	 */
	public static ArrayList<VILLAGE> loadVillageList(String gpId) {
		SoapObject request = new SoapObject(SERVICENAMESPACE, VILLAGE_LIST_METHOD);
		request.addProperty("GPID", gpId);
		SoapObject resSOAP;
		try {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.addMapping(SERVICENAMESPACE,
					VILLAGE.VILLAGE_CLASS.getSimpleName(),
					VILLAGE.VILLAGE_CLASS);
			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					SERVICEURL);
			androidHttpTransport.call(
					SERVICENAMESPACE + VILLAGE_LIST_METHOD, envelope);
			resSOAP = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			return null;
		}
		int cnt = resSOAP.getPropertyCount();
		Object property = null;
		ArrayList<VILLAGE> arr = new ArrayList<VILLAGE>();
		for (int i = 0; i < cnt; i++) {
			if (resSOAP.getProperty(i) == null) {
				return arr;
			}
			property = resSOAP.getProperty(i);
			if (property instanceof SoapObject) {
				SoapObject category = (SoapObject) property;
				VILLAGE pgcode = new VILLAGE(category);
				arr.add(pgcode);
			}
		}
		return arr;
	}//loadVillageList

	/**
	 * Loads PG rows for one village id, sent as VILLAGE_ID, through PG_LIST_METHOD; null means the
	 * call failed, an empty list means no object children came back.
	 */
	public static ArrayList<PG> loadPGList(String villageId) {

		SoapObject request = new SoapObject(SERVICENAMESPACE, PG_LIST_METHOD);
		request.addProperty("VILLAGE_ID", villageId);
		SoapObject resSOAP;
		try {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.addMapping(SERVICENAMESPACE,
					PG.PG_CLASS.getSimpleName(),
					PG.PG_CLASS);
			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					SERVICEURL);
			androidHttpTransport.call(
					SERVICENAMESPACE + PG_LIST_METHOD, envelope);
			resSOAP = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			return null;
		}
		int cnt = resSOAP.getPropertyCount();
		Object property = null;
		ArrayList<PG> arr = new ArrayList<PG>();
		for (int i = 0; i < cnt; i++) {
			if (resSOAP.getProperty(i) == null) {
				return arr;
			}
			property = resSOAP.getProperty(i);
			if (property instanceof SoapObject) {
				SoapObject category = (SoapObject) property;
				PG pgcode = new PG(category);
				arr.add(pgcode);
			}
		}
		return arr;
	}//loadPGList


	/**
	 * Same as loadPGList but asks PG_LIST_METHODFOR_BLOCK with a BLOCK_ID property; both loaders
	 * register the same mapping and return the same PG type, so their results can be handled
	 * alike.
	 */
	public static ArrayList<PG> loadPGListForBlock(String blockid) {

		SoapObject request = new SoapObject(SERVICENAMESPACE, PG_LIST_METHODFOR_BLOCK);
		request.addProperty("BLOCK_ID", blockid);
		SoapObject resSOAP;
		try {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.addMapping(SERVICENAMESPACE,
					PG.PG_CLASS.getSimpleName(),
					PG.PG_CLASS);
			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					SERVICEURL);
			androidHttpTransport.call(
					SERVICENAMESPACE + PG_LIST_METHODFOR_BLOCK, envelope);
			resSOAP = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			return null;
		}
		int cnt = resSOAP.getPropertyCount();
		Object property = null;
		ArrayList<PG> arr = new ArrayList<PG>();
		for (int i = 0; i < cnt; i++) {
			if (resSOAP.getProperty(i) == null) {
				return arr;
			}
			property = resSOAP.getProperty(i);
			if (property instanceof SoapObject) {
				SoapObject category = (SoapObject) property;
				PG pgcode = new PG(category);
				arr.add(pgcode);
			}
		}
		return arr;
	}//loadPGListForBlock


	/**
	 * Authenticates a mobile user. Returns null if anything in the exchange throws or the reply
	 * body is null; otherwise a UserInfo built from whatever object the service returned, so
	 * whether the login was accepted has to be read from that UserInfo, not from null-ness alone.
	 */
	public static UserInfo Login(String userID, String pwd) {
		UserInfo user = null;
		try {

			SoapObject request = new SoapObject(SERVICENAMESPACE, AUTHENTICATE);
			request.addProperty("UserID", userID);
			request.addProperty("PWD", pwd);
			// Fixed user type: together with the operation name, this is what separates the
			// request from LoginForOthers, which sends no UserType.
			request.addProperty("UserType", "MOB_USER");

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);



			// Registers UserInfo with ksoap2's type mapping; the response is still cast to
			// SoapObject and passed to the UserInfo constructor.
			envelope.addMapping(SERVICENAMESPACE,
					UserInfo.USER_CLASS.getSimpleName(),
					UserInfo.USER_CLASS);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					SERVICEURL);

			androidHttpTransport.call(
					SERVICENAMESPACE + AUTHENTICATE, envelope);
			Object response = envelope.getResponse();

			if (response != null){
				// If the reply is not a SoapObject this cast throws and the catch leaves user
				// null.
				user = new UserInfo((SoapObject)response);
			}

		} catch (Exception e1) {
			// The failure is only printed; the caller sees null and cannot tell a network error
			// from a malformed reply.
			e1.printStackTrace();
		}

		return user;
	}


	/**
	 * Authenticates through AUTHENTICATE_OTHERS_METHOD with just UserID and PWD; null results and
	 * error handling are the same as in Login.
	 */
	public static UserInfo LoginForOthers(String userID, String pwd) {
		UserInfo user = null;
		try {

			SoapObject request = new SoapObject(SERVICENAMESPACE, AUTHENTICATE_OTHERS_METHOD);
			request.addProperty("UserID", userID);
			request.addProperty("PWD", pwd);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			envelope.addMapping(SERVICENAMESPACE,
					UserInfo.USER_CLASS.getSimpleName(),
					UserInfo.USER_CLASS);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					SERVICEURL);

			androidHttpTransport.call(
					SERVICENAMESPACE + AUTHENTICATE_OTHERS_METHOD, envelope);
			Object response = envelope.getResponse();

			if (response != null){
				user = new UserInfo((SoapObject)response);
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return user;
	}

	/**
	 * Sends the IMEI and app version string and reads the first child of the reply as a
	 * Versioninfo. Returns null when any step throws: a failed call, a reply that is not an
	 * object, or a reply without a first object child.
	 */
	public static Versioninfo CheckVersion(String imie,String version) {
		Versioninfo user = null;
		SoapObject request = new SoapObject(SERVICENAMESPACE, APPVERSION_METHOD);
		request.addProperty("IMEI", imie);
		request.addProperty("Ver", version);
		try {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;

			envelope.setOutputSoapObject(request);

			envelope.addMapping(SERVICENAMESPACE,
					Versioninfo.Versioninfo_CLASS.getSimpleName(),
					Versioninfo.Versioninfo_CLASS);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					SERVICEURL);

			androidHttpTransport.call(
					SERVICENAMESPACE + APPVERSION_METHOD, envelope);
			SoapObject rsp = (SoapObject) envelope.getResponse();
			rsp.getPropertyCount();
			// Only the first child is read; any further children of the reply are ignored.
			SoapObject user_SOBJ = (SoapObject) rsp.getProperty(0);
			user = new Versioninfo(user_SOBJ);
		} catch (Exception e) {
			return null;
		}

		return user;
	}

	/**
	 * Converts a date written as full month name, two-digit day, comma and four-digit year into
	 * the numeric year-month-day form. Month names are parsed in the device's default locale,
	 * because neither format is given a Locale, so English names parse only under a locale that
	 * uses them. Unparseable text yields an empty string rather than an exception, while a null
	 * argument throws a NullPointerException that is not caught here.
	 */
	public static String changeDateFormatFromAnother(String specifiedDate)
			throws Exception {
		String formattedDate = "";
		DateFormat format = new SimpleDateFormat("MMMM dd, yyyy");
		DateFormat required_format = new SimpleDateFormat("yyyy-MM-dd");

		try {
			// SimpleDateFormat is lenient by default, so an out-of-range day such as 31 in a
			// 30-day month rolls into the next month instead of failing.
			formattedDate = required_format.format(format.parse(specifiedDate));
		} catch (java.text.ParseException e) {
			// A parse failure is only printed; formattedDate keeps its empty initial value.
			e.printStackTrace();
		}

		return formattedDate;

	}



	/**
	 * Reads one fixed-name property from a reply body and returns its text; the ksoap2 string
	 * calls use it when a call fails but the envelope still holds a parsed body. If that property
	 * is absent or not an object this throws, escaping the caller's inner catch and reaching its
	 * outer catch, whose exception text then becomes the result.
	 */
	private static String parseSOAPResponse(SoapObject soapResponse) {
		SoapObject ht = (SoapObject) soapResponse.getProperty("InsertJFMWorkResult");
		return ht.toString();
	}




	 /**
	  * Sends user id, password and session id and returns the reply as text. Every ksoap2 string
	  * call below follows this same two-level shape: the inner catch handles failures after the
	  * envelope exists and tries to recover a message from envelope.bodyIn, the outer catch turns
	  * anything else into the exception's text. The caller gets text back on success and on
	  * failure alike and must recognise success by its content.
	  */
	 public static String UpdateSessionID(String userId, String Pwd, String SessionId) {
			String Result = null;
			try {
				SoapObject request = new SoapObject(SERVICENAMESPACE,Update_SessionID);

				request.addProperty("UserID",userId);
				request.addProperty("Password",Pwd);
				request.addProperty("SessionID",SessionId);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				// Leaves xsi:type attributes off the serialized parameters, so the service
				// receives plain element values.
				envelope.implicitTypes = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SERVICEURL);
				// Debug output only, written before the request is sent.
				Log.d("TAG", envelope.toString());

				try {
					androidHttpTransport
							.call(
                                    SERVICENAMESPACE+Update_SessionID,
									envelope);

					// A null reply makes the toString below throw a NullPointerException, which
					// the inner catch handles like any other failure.
					Object response = envelope.getResponse();
					Result = response.toString();

				} catch (Exception e) {
					// Start from the exception text, then prefer a message the service itself
					// returned if the envelope parsed one.
					String txt = e.toString();
					e.printStackTrace();
					// bodyIn keeps what the transport parsed from the reply even when getResponse
					// failed: an ordinary body goes through parseSOAPResponse, a SOAP fault
					// contributes its fault message, and if bodyIn is neither, the exception text
					// stays.
					if (envelope.bodyIn instanceof SoapObject) {
						SoapObject ex = (SoapObject) envelope.bodyIn;
						txt = parseSOAPResponse(ex);

					} else if (envelope.bodyIn instanceof SoapFault) {
						SoapFault ex = (SoapFault) envelope.bodyIn;

						txt = ex.getMessage();

					}

					Result = txt;

				}

			} catch (Exception e) {
				// Reached when building the request fails or when parseSOAPResponse throws inside
				// the inner catch; the exception's text is the result.
				Result = e.toString();
				e.printStackTrace();

			}
			return Result;

	}//UpdateSessionID

	 /**
	  * Requests the password for the two values, sent as properties mobnum and aadhaarno; the
	  * result follows the UpdateSessionID rules: reply text on success, otherwise a service
	  * message or exception text.
	  */
	 public static String GetMyPassword(String MobNum, String AadhaarNum) {
							String Result = null;
							try {
							SoapObject request = new SoapObject(SERVICENAMESPACE,GET_MY_PASSWORD);

							request.addProperty("mobnum",MobNum);
							request.addProperty("aadhaarno",AadhaarNum);

							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
								SoapEnvelope.VER11);
								envelope.dotNet = true;
								envelope.implicitTypes = true;
								envelope.setOutputSoapObject(request);

								HttpTransportSE androidHttpTransport = new HttpTransportSE(
										SERVICEURL);
								Log.d("TAG", envelope.toString());

							try {
								androidHttpTransport
										.call(
                                                SERVICENAMESPACE+GET_MY_PASSWORD,
												envelope);

									Object response = envelope.getResponse();
									Result = response.toString();

								} catch (Exception e) {
									String txt = e.toString();
									e.printStackTrace();
									if (envelope.bodyIn instanceof SoapObject) {
										SoapObject ex = (SoapObject) envelope.bodyIn;
										txt = parseSOAPResponse(ex);

									} else if (envelope.bodyIn instanceof SoapFault) {
										SoapFault ex = (SoapFault) envelope.bodyIn;

										txt = ex.getMessage();

									}

									Result = txt;

								}

							} catch (Exception e) {
								Result = e.toString();
								e.printStackTrace();

							}
							return Result;

						}//GetMyPassword

	 /**
	  * Same request and property names as GetMyPassword, sent to GET_MY_PASSWORD_OTHER_STAFF, with
	  * the same text-based result.
	  */
	 public static String GetMyPasswordOtherStaff(String MobNum, String AadhaarNum) {
							String Result = null;
							try {
							SoapObject request = new SoapObject(SERVICENAMESPACE,GET_MY_PASSWORD_OTHER_STAFF);

							request.addProperty("mobnum",MobNum);
							request.addProperty("aadhaarno",AadhaarNum);

							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                                  SoapEnvelope.VER11);
								envelope.dotNet = true;
								envelope.implicitTypes = true;
								envelope.setOutputSoapObject(request);

								HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);
								Log.d("TAG", envelope.toString());

								try {
								androidHttpTransport.call(SERVICENAMESPACE+GET_MY_PASSWORD_OTHER_STAFF,envelope);

									Object response = envelope.getResponse();
									Result = response.toString();

								} catch (Exception e) {
									String txt = e.toString();
									e.printStackTrace();
									if (envelope.bodyIn instanceof SoapObject) {
										SoapObject ex = (SoapObject) envelope.bodyIn;
										txt = parseSOAPResponse(ex);

									} else if (envelope.bodyIn instanceof SoapFault) {
										SoapFault ex = (SoapFault) envelope.bodyIn;

										txt = ex.getMessage();

									}

									Result = txt;

								}

							} catch (Exception e) {
								Result = e.toString();
                           e.printStackTrace();

							}
							return Result;
							}//GetMyPasswordOtherStaff

	 /**
	  * Asks for a new OTP for the mobile number and the ImisNum value, sent as mobnumforotp and
	  * imisserialnum; returns reply or error text as in UpdateSessionID.
	  */
	 public static String RESEndOTP(String MobNum, String ImisNum) {
							String Result = null;
							try {

							SoapObject request = new SoapObject(SERVICENAMESPACE,RE_SEND_OTP);
							request.addProperty("mobnumforotp",MobNum);
							request.addProperty("imisserialnum",ImisNum);


							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
								SoapEnvelope.VER11);
								envelope.dotNet = true;
								envelope.implicitTypes = true;
								envelope.setOutputSoapObject(request);

								HttpTransportSE androidHttpTransport = new HttpTransportSE(
										SERVICEURL);
								Log.d("TAG", envelope.toString());

							try {
								androidHttpTransport
										.call(
                                                SERVICENAMESPACE+RE_SEND_OTP,
												envelope);

									Object response = envelope.getResponse();
									Result = response.toString();

								} catch (Exception e) {
									String txt = e.toString();
									e.printStackTrace();
									if (envelope.bodyIn instanceof SoapObject) {
										SoapObject ex = (SoapObject) envelope.bodyIn;
										txt = parseSOAPResponse(ex);

									} else if (envelope.bodyIn instanceof SoapFault) {
										SoapFault ex = (SoapFault) envelope.bodyIn;

										txt = ex.getMessage();

									}

									Result = txt;

								}

							} catch (Exception e) {
								Result = e.toString();
								e.printStackTrace();

							}
							return Result;
	 }//RESEndOTP


	/**
	 * Sends the record in value positionally: indexes 0 to 20 map, in order, to the property names
	 * below, so the array needs at least 21 entries in exactly that order. A shorter array throws
	 * ArrayIndexOutOfBoundsException while the request is built, and the outer catch returns that
	 * exception's text without calling the service.
	 */
	public static String UploadKYCRegistration(String[] value, ArrayList<NIGRANICOMMITTEEMEMBERS> list){
	String Result = null;

		try {
		SoapObject request = new SoapObject(SERVICENAMESPACE,UPLOAD_KYC_REGISTRATION);
		 request.addProperty("distcode",value[0]);
		 request.addProperty("distname",value[1]);
		 request.addProperty("blkcode",value[2]);
		 request.addProperty("blkname",value[3]);
		 request.addProperty("gpid",value[4]);
		 request.addProperty("gpname",value[5]);
		 request.addProperty("villid",value[6]);
		 request.addProperty("villname",value[7]);
		 request.addProperty("swachhagrahiname",value[8]);
		 request.addProperty("datef",value[9]);
		 request.addProperty("datet",value[10]);
		 request.addProperty("swachhagrahiname2",value[11]);
		 request.addProperty("fathername",value[12]);
		 request.addProperty("dob",value[13]);
		 request.addProperty("aadhaarno",value[14]);
		 request.addProperty("aadhaartagged",value[15]);
		 request.addProperty("bankname",value[16]);
		 request.addProperty("ifsccode",value[17]);
		 request.addProperty("bankbranch",value[18]);
		 request.addProperty("mobnoforotp",value[19]);
		 request.addProperty("imisserialno",value[20]);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.implicitTypes = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				SERVICEURL);
		Log.d("TAG", envelope.toString());

		try {
			androidHttpTransport
					.call(
							SERVICENAMESPACE+UPLOAD_KYC_REGISTRATION,
							envelope);

			Object response = envelope.getResponse();
			Result = response.toString();


		} catch (Exception e) {
			String txt = e.toString();
			e.printStackTrace();
			if (envelope.bodyIn instanceof SoapObject) {
				SoapObject ex = (SoapObject) envelope.bodyIn;
				txt = parseSOAPResponse(ex);

			} else if (envelope.bodyIn instanceof SoapFault) {
				SoapFault ex = (SoapFault) envelope.bodyIn;

				txt = ex.getMessage();

			}

			Result = txt;

		}

	} catch (Exception e) {
			Result = e.toString();
			e.printStackTrace();

		}
		return Result;

	}//UploadKYCRegistration


	/**
	 * Verifies an OTP and sends committee members in one request whose XML is built by hand: a
	 * root element named VERIFY_OTP in the service namespace holding imsiserialnum, mobnumforotp,
	 * otp and a memberslist with one NIGRANICOMMITTEEMEMBERS block (MmbrName, IsActive, Gender,
	 * MobNum) per list entry, in list order. Returns the text of the service's result element, or
	 * "0" for a caught failure, a status that fails the check or a reply without that element.
	 */
	public static String VerifyOTPAndInsertMembersInformation(String mobNum, String otp, String ImisNum, ArrayList<NIGRANICOMMITTEEMEMBERS> list) {

			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			DocumentBuilder builder = null;

			try {
				builder = factory.newDocumentBuilder();
			} catch (ParserConfigurationException e1) {
				e1.printStackTrace();
				// Each setup failure returns "0", the same value as a rejected or unreadable
				// reply, so callers cannot tell the stages apart.
				return "0";
			}

			// The root element doubles as the SOAP operation element: its name is the operation,
			// its namespace the service's.
			Document doc = builder.getDOMImplementation().createDocument(SERVICENAMESPACE, VERIFY_OTP, null);
			doc.setXmlVersion("1.0");
			doc.setXmlStandalone(true);
			Element mainRootElement = doc.getDocumentElement();


		// Top-level parameters, written in this order before the member list.
		Element imisNum = doc.createElement("imsiserialnum");
		imisNum.appendChild(doc.createTextNode(ImisNum));
		mainRootElement.appendChild(imisNum);

		Element MobNum = doc.createElement("mobnumforotp");
		MobNum.appendChild(doc.createTextNode(mobNum));
		mainRootElement.appendChild(MobNum);

			Element OTP = doc.createElement("otp");
			OTP.appendChild(doc.createTextNode(otp));
			mainRootElement.appendChild(OTP);

			Element list1 = doc.createElement("memberslist");
			// A null list throws NullPointerException here, outside every try, so it leaves the
			// method instead of returning "0"; an empty list sends an empty memberslist.
			for(int l=0; l<list.size();l++){

				Element nigraniCommMember = doc.createElement("NIGRANICOMMITTEEMEMBERS");

				Element MmbrName = doc.createElement("MmbrName");
				MmbrName.appendChild(doc.createTextNode(list.get(l).getNigraniMbrName()));
				nigraniCommMember.appendChild(MmbrName);

				Element IsActive = doc.createElement("IsActive");
				IsActive.appendChild(doc.createTextNode(list.get(l).getISActivated()));
				nigraniCommMember.appendChild(IsActive);
				Element Gender = doc.createElement("Gender");
				Gender.appendChild(doc.createTextNode(list.get(l).getGender()));
				nigraniCommMember.appendChild(Gender);

				Element memberMobNum = doc.createElement("MobNum");
				memberMobNum.appendChild(doc.createTextNode(list.get(l).getMobileNo()));
				nigraniCommMember.appendChild(memberMobNum);

				list1.appendChild(nigraniCommMember);
			}
			mainRootElement.appendChild(list1);


			TransformerFactory transfac = TransformerFactory.newInstance();
			Transformer trans = null;
			try {
				trans = transfac.newTransformer();
			} catch (TransformerConfigurationException e) {
				e.printStackTrace();
				return "0";
			}
			// The serialized fragment is pasted into the middle of a hand-written envelope, where
			// an XML declaration would make the document invalid, so it is left out.
			trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			// Indentation only adds whitespace between elements.
			trans.setOutputProperty(OutputKeys.INDENT, "yes");
			// create string from xml tree
			StringWriter sw = new StringWriter();
			StreamResult streamResult = new StreamResult(sw);
			DOMSource source = new DOMSource(doc);



			try {
				// Writes the DOM tree into sw; a failure here also returns "0".
				trans.transform(source, streamResult);
			} catch (TransformerException e) {
				e.printStackTrace();
				return "0";
			}


			String xmlString = sw.toString();
			HttpPost httpPost = new HttpPost(SERVICEURL);

			StringEntity se;
			try {
				// The envelope is assembled as text around the fragment and encoded as UTF-8; the
				// prefixes declared are the standard XML Schema instance, XML Schema and SOAP 1.1
				// envelope namespaces.
				se = new StringEntity("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"   >  <soap:Body > "
						+ xmlString + "</soap:Body > </soap:Envelope>", HTTP.UTF_8);
				se.setContentType("text/xml");
				httpPost.setEntity(se);
				HttpResponse response = null;
				// A fresh client per call; the reply body is read only on the success branch.
				response = new DefaultHttpClient().execute(httpPost);
				Log.i("Respone: ", response.getStatusLine().toString());
				// Either test is enough: a 200 status, or a reason phrase of exactly OK with any
				// status.
				if (response.getStatusLine().getStatusCode() == 200
						|| response.getStatusLine().getReasonPhrase().toString().equals("OK")) {

					// the service's answer is the text of its result element
					String[] array = _getResponseBody(response.getEntity()).split("<"+VERIFY_OTP+"Result"+">");
					// Example: if the body ends with the opening result tag, then 1, then the
					// closing result, response, Body and Envelope tags, splitting on the opening
					// tag leaves 1 followed by that closing sequence in array[1], and replace
					// removes the exact sequence, giving 1. split reads its argument as a regular
					// expression, but the tag holds no special characters. If the reply adds
					// whitespace, attributes or a prefix to these tags, the split or the removal
					// misses, giving "0" or a result with trailing markup.
					return array.length > 1 ? array[1].replace("</"+VERIFY_OTP+"Result"+"></"+VERIFY_OTP+"Response></soap:Body></soap:Envelope>", "") : "0";

				} else {
					// The body is left unread when the status check fails.
					return "0";

				}

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return "0";
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				return "0";
			} catch (IOException e) {
				e.printStackTrace();
				return "0";
			}


	}//VerifyOTPAndInsertMembersInformation

	/**
	 * Sends the whole member list, each member carrying its own OTP data (MobForOTP, OTPFORVERIFY,
	 * IMISNUM), under a VERIFY_OTP_NEW root, built, serialized and posted like
	 * VerifyOTPAndInsertMembersInformation. Failures return text naming the stage: SOME EXCEPTIONS
	 * 1 for parser setup, 2 for transformer setup, 3 for serialization, 4 for encoding or HTTP
	 * I/O; SOME PROBLEM for a status failing the check and SOME EXCEPTIONS for a reply lacking the
	 * result tag. Otherwise the result element's text is returned.
	 */
	public static String VerifyOTPAndInsertInformation(ArrayList<NIGRANICOMMITTEEMEMBERS> list) {

		// Default result; every path that reaches the final return overwrites it first.
		String RESULT = "SOME PROBLEM";

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		DocumentBuilder builder = null;

		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
			return "SOME EXCEPTIONS 1";
		}

		Document doc = builder.getDOMImplementation().createDocument(SERVICENAMESPACE, VERIFY_OTP_NEW, null);
		doc.setXmlVersion("1.0");
		doc.setXmlStandalone(true);

		Element mainRootElement = doc.getDocumentElement();

		Element list1 = doc.createElement("memberslist");
		// One NIGRANICOMMITTEEMEMBERS element per entry, in list order, with seven child elements
		// each; a null list throws out of the method, since this loop sits outside every try.
		for (int l = 0; l < list.size(); l++) {

			Element nigraniCommMember = doc.createElement("NIGRANICOMMITTEEMEMBERS");

			Element MmbrName = doc.createElement("MmbrName");
			MmbrName.appendChild(doc.createTextNode(list.get(l).getNigraniMbrName()));
			nigraniCommMember.appendChild(MmbrName);

			Element IsActive = doc.createElement("IsActive");
			IsActive.appendChild(doc.createTextNode(list.get(l).getISActivated()));
			nigraniCommMember.appendChild(IsActive);
			Element Gender = doc.createElement("Gender");
			Gender.appendChild(doc.createTextNode(list.get(l).getGender()));
			nigraniCommMember.appendChild(Gender);

			Element mobNum = doc.createElement("MobNum");
			mobNum.appendChild(doc.createTextNode(list.get(l).getMobileNo()));
			nigraniCommMember.appendChild(mobNum);

			Element MobForOTP = doc.createElement("MobForOTP");
			MobForOTP.appendChild(doc.createTextNode(list.get(l).getMobileNoForOTP()));
			nigraniCommMember.appendChild(MobForOTP);

			Element OTPFORVERIFY = doc.createElement("OTPFORVERIFY");
			OTPFORVERIFY.appendChild(doc.createTextNode(list.get(l).getOTPToVerify()));
			nigraniCommMember.appendChild(OTPFORVERIFY);

			Element IMISNUM = doc.createElement("IMISNUM");
			IMISNUM.appendChild(doc.createTextNode(list.get(l).getIMISNum()));
			nigraniCommMember.appendChild(IMISNUM);

			list1.appendChild(nigraniCommMember);
		}
		mainRootElement.appendChild(list1);


		TransformerFactory transfac = TransformerFactory.newInstance();
		Transformer trans = null;
		try {
			trans = transfac.newTransformer();
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
			return "SOME EXCEPTIONS 2";
		}
		trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		trans.setOutputProperty(OutputKeys.INDENT, "yes");
		// create string from xml tree
		StringWriter sw = new StringWriter();
		StreamResult streamResult = new StreamResult(sw);
		DOMSource source = new DOMSource(doc);



		try {
			trans.transform(source, streamResult);
		} catch (TransformerException e) {
			e.printStackTrace();
			return "SOME EXCEPTIONS 3";
		}


		String xmlString = sw.toString();
		HttpPost httpPost = new HttpPost(SERVICEURL);

		StringEntity se;
		try {
			se = new StringEntity("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"   >  <soap:Body > "
					+ xmlString + "</soap:Body > </soap:Envelope>", HTTP.UTF_8);
			se.setContentType("text/xml");
			httpPost.setEntity(se);
			HttpResponse response = null;
			response = new DefaultHttpClient().execute(httpPost);
			Log.i("Respone: ", response.getStatusLine().toString());

			HttpEntity entity = response.getEntity();


			// Same success test as in VerifyOTPAndInsertMembersInformation: status 200 or reason
			// phrase OK.
			if (response.getStatusLine().getStatusCode() == 200
					|| response.getStatusLine().getReasonPhrase().toString().equals("OK")) {


				String responseBody = _getResponseBody(entity);
				// Split on the literal opening result tag; with no match the array has one element
				// and the reply is treated as lacking a result.
				String[] array = responseBody.split("<" + VERIFY_OTP_NEW + "Result" + ">");

				// the result text follows the opening result tag
				if (array.length > 1) {

					// Strips the exact closing sequence; a reply formatted differently keeps that
					// trailing markup in the result.
					final String value = array[1].replace("</" + VERIFY_OTP_NEW + "Result" + "></" + VERIFY_OTP_NEW + "Response></soap:Body></soap:Envelope>", "");

					RESULT = value;

				} else {
					RESULT = "SOME EXCEPTIONS";
				}

				// Logs the extracted result, or the marker text, at error level.
				Log.e("MSG", RESULT);


			} else {
				RESULT = "SOME PROBLEM";
			}


		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return "SOME EXCEPTIONS 4";
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return "SOME EXCEPTIONS 4";
		} catch (IOException e) {
			e.printStackTrace();
			return "SOME EXCEPTIONS 4";
		}
		return RESULT;
	}//VerifyOTPAndInsertInformation()



	/**
	 * Builds and sends exactly the same XML as VerifyOTPAndInsertInformation, but reports every
	 * failure as "0" and logs the full reply body instead of just the result. A successful reply
	 * returns the text of the result element; a reply that passes the status check but lacks that
	 * element also yields "0".
	 */
	public static String VerifyOTPAndInsertInformationWORKING(ArrayList<NIGRANICOMMITTEEMEMBERS> list) {

		String RESULT = "0"; //SOME PROBLEM

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		DocumentBuilder builder = null;

		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
			return "0";
		}

		Document doc = builder.getDOMImplementation().createDocument(SERVICENAMESPACE, VERIFY_OTP_NEW, null);
		doc.setXmlVersion("1.0");
		doc.setXmlStandalone(true);

		Element mainRootElement =  doc.getDocumentElement();

		Element list1 = doc.createElement("memberslist");
		for(int l=0; l<list.size();l++){

			Element nigraniCommMember = doc.createElement("NIGRANICOMMITTEEMEMBERS");

			Element MmbrName = doc.createElement("MmbrName");
			MmbrName.appendChild(doc.createTextNode(list.get(l).getNigraniMbrName()));
			nigraniCommMember.appendChild(MmbrName);

			Element IsActive = doc.createElement("IsActive");
			IsActive.appendChild(doc.createTextNode(list.get(l).getISActivated()));
			nigraniCommMember.appendChild(IsActive);
			Element Gender = doc.createElement("Gender");
			Gender.appendChild(doc.createTextNode(list.get(l).getGender()));
			nigraniCommMember.appendChild(Gender);

			Element mobNum = doc.createElement("MobNum");
			mobNum.appendChild(doc.createTextNode(list.get(l).getMobileNo()));
			nigraniCommMember.appendChild(mobNum);

			Element MobForOTP = doc.createElement("MobForOTP");
			MobForOTP.appendChild(doc.createTextNode(list.get(l).getMobileNoForOTP()));
			nigraniCommMember.appendChild(MobForOTP);

			Element OTPFORVERIFY = doc.createElement("OTPFORVERIFY");
			OTPFORVERIFY.appendChild(doc.createTextNode(list.get(l).getOTPToVerify()));
			nigraniCommMember.appendChild(OTPFORVERIFY);

			Element IMISNUM = doc.createElement("IMISNUM");
			IMISNUM.appendChild(doc.createTextNode(list.get(l).getIMISNum()));
			nigraniCommMember.appendChild(IMISNUM);

			list1.appendChild(nigraniCommMember);
		}
		mainRootElement.appendChild(list1);


		TransformerFactory transfac = TransformerFactory.newInstance();
		Transformer trans = null;
		try {
			trans = transfac.newTransformer();
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
			return "0";
		}
		trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		trans.setOutputProperty(OutputKeys.INDENT, "yes");
		// create string from xml tree
		StringWriter sw = new StringWriter();
		StreamResult streamResult = new StreamResult(sw);
		DOMSource source = new DOMSource(doc);



		try {
			trans.transform(source, streamResult);
		} catch (TransformerException e) {
			e.printStackTrace();
			return "0";
		}


		String xmlString = sw.toString();
		HttpPost httpPost = new HttpPost(SERVICEURL);

		StringEntity se;
		try {
			se = new StringEntity("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"   >  <soap:Body > "
					+ xmlString + "</soap:Body > </soap:Envelope>", HTTP.UTF_8);
			se.setContentType("text/xml");
			httpPost.setEntity(se);
			HttpResponse response = null;
			response = new DefaultHttpClient().execute(httpPost);
			Log.i("Respone: ", response.getStatusLine().toString());

			HttpEntity entity = response.getEntity();


			if (response.getStatusLine().getStatusCode() == 200
					|| response.getStatusLine().getReasonPhrase().toString().equals("OK")) {

				// Reset so that a reply without the result tag still returns "0".
				RESULT = "0";

				String responseBody = _getResponseBody(entity);
				String[] array = responseBody.split("<"+VERIFY_OTP_NEW+"Result"+">");

				if(array.length>1){

					final String value = array[1].replace("</"+VERIFY_OTP_NEW+"Result"+"></"+VERIFY_OTP_NEW+"Response></soap:Body></soap:Envelope>", "");
					RESULT = value;
				}

				// The full body is logged at error level, whether or not the result was found.
				final String MESSAGE = responseBody.toString();

				Log.e("MSG", MESSAGE);


			} else {
				RESULT = "0";
			}


		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return "0";
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return "0";
		} catch (IOException e) {
			e.printStackTrace();
			return "0";
		}
		return RESULT;
	}//VerifyOTPAndInsertInformationWORKING()


/**
 * Registers another staff member from value[0] to value[4] (USER_NAME, MOBILE_NO, DISTRICT_ID,
 * DISTRICT_NAME, ROLE), so the array needs five entries; a shorter one makes the outer catch
 * return the exception text.
 */
public static String UploadOthersRegistration(String [] value) {
		String Result = null;
		try {
		SoapObject request = new SoapObject(SERVICENAMESPACE,UPLOAD_OTHER_REGISTRATION);
		request.addProperty("USER_NAME",value[0]);
		request.addProperty("MOBILE_NO",value[1]);
		request.addProperty("DISTRICT_ID",value[2]);
		request.addProperty("DISTRICT_NAME",value[3]);
		request.addProperty("ROLE",value[4]);


			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.implicitTypes = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					SERVICEURL);
			Log.d("TAG", envelope.toString());

			try {
				androidHttpTransport
						.call(
								SERVICENAMESPACE+UPLOAD_OTHER_REGISTRATION,
								envelope);

				Object response = envelope.getResponse();
				Result = response.toString();

			} catch (Exception e) {
				String txt = e.toString();
				e.printStackTrace();
				if (envelope.bodyIn instanceof SoapObject) {
					SoapObject ex = (SoapObject) envelope.bodyIn;
					txt = parseSOAPResponse(ex);
				} else if (envelope.bodyIn instanceof SoapFault) {
					SoapFault ex = (SoapFault) envelope.bodyIn;
						txt = ex.getMessage();

				}
				Result = txt;
			}

		} catch (Exception e) {
			Result = e.toString();
			e.printStackTrace();
		}
		return Result;

	}//upload Other Registration

	/**
	 * Checks the OTP for a mobile number through VERIFY_OTP_OTHERS, sending MOBILE_NO and OTP; the
	 * result is reply or error text as in UpdateSessionID.
	 */
	public static String ValidateOTPForOtherRegistration(String MobNum, String OTP) {
    String Result = null;
    try {

    SoapObject request = new SoapObject(SERVICENAMESPACE,VERIFY_OTP_OTHERS);
    request.addProperty("MOBILE_NO",MobNum);
    request.addProperty("OTP",OTP);

    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
    SoapEnvelope.VER11);
    envelope.dotNet = true;
    envelope.implicitTypes = true;
    envelope.setOutputSoapObject(request);

    HttpTransportSE androidHttpTransport = new HttpTransportSE(
    SERVICEURL);
    Log.d("TAG", envelope.toString());

    try {
    androidHttpTransport
    .call(
    SERVICENAMESPACE+VERIFY_OTP_OTHERS,
    envelope);

    Object response = envelope.getResponse();
    Result = response.toString();

    } catch (Exception e) {
    String txt = e.toString();
    e.printStackTrace();
    if (envelope.bodyIn instanceof SoapObject) {
    SoapObject ex = (SoapObject) envelope.bodyIn;
    txt = parseSOAPResponse(ex);
    } else if (envelope.bodyIn instanceof SoapFault) {
    SoapFault ex = (SoapFault) envelope.bodyIn;
    txt = ex.getMessage();

    }
    Result = txt;
    }

    } catch (Exception e) {
    Result = e.toString();
    e.printStackTrace();
    }
    return Result;

    }//ValidateOTPForOtherRegistration

	/**
	 * Requests a fresh OTP for the mobile number via RE_SEND_OTHER_OTP, sent as MOBILE_NO; returns
	 * reply or error text.
	 */
	public static String RESEndOTPForOther(String MobNum) {
	String Result = null;
	try {

	SoapObject request = new SoapObject(SERVICENAMESPACE,RE_SEND_OTHER_OTP);
	request.addProperty("MOBILE_NO",MobNum);

	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
	SoapEnvelope.VER11);
	envelope.dotNet = true;
	envelope.implicitTypes = true;
	envelope.setOutputSoapObject(request);

	HttpTransportSE androidHttpTransport = new HttpTransportSE(
	SERVICEURL);
	Log.d("TAG", envelope.toString());

	try {
	androidHttpTransport
	.call(
	SERVICENAMESPACE+RE_SEND_OTHER_OTP,
	envelope);

	Object response = envelope.getResponse();
	Result = response.toString();


	} catch (Exception e) {
	String txt = e.toString();
	e.printStackTrace();
	if (envelope.bodyIn instanceof SoapObject) {
	SoapObject ex = (SoapObject) envelope.bodyIn;
	txt = parseSOAPResponse(ex);
	} else if (envelope.bodyIn instanceof SoapFault) {
	SoapFault ex = (SoapFault) envelope.bodyIn;

	txt = ex.getMessage();

	}
	Result = txt;

	}

	} catch (Exception e) {
	Result = e.toString();
	e.printStackTrace();
	}
	return Result;

	}//RESEndOTPForOther


	/**
	 * Uploads a collection centre record from value[1] to value[19]; value[0] is not read here, so
	 * callers pass 20 arguments with a leading slot the service does not receive. Fewer arguments
	 * throw ArrayIndexOutOfBoundsException while the request is built, and the exception text is
	 * returned.
	 */
	public static String UploadNeeraColCenter( String ... value) {
		String Result = null;
		try {
		SoapObject request = new SoapObject(SERVICENAMESPACE,UPLOAD_NEERA_COLL_CENTER);

		request.addProperty("DISTRICT_ID",value[1]);
		request.addProperty("DISTRICT_NAME",value[2]);
		request.addProperty("BLOCK_ID",value[3]);
		request.addProperty("BLOCK_NAME",value[4]);
		request.addProperty("GP_ID",value[5]);
		request.addProperty("GP_NAME",value[6]);
		request.addProperty("VILLAGE_ID",value[7]);
		request.addProperty("VILLAGE_NAME",value[8]);
		request.addProperty("KENDRA_INCHARGE_NAME",value[9]);
		request.addProperty("MOBILE_NUMBER",value[10]);
		request.addProperty("ADDRESS",value[11]);
		request.addProperty("NEERA_COLLECTION_CAPACITY",value[12]);
		request.addProperty("NUMBER_OF_SELLER_CENTER",value[13]);
		request.addProperty("LATITUDE",value[14]);
		request.addProperty("LONGITUDE",value[15]);
		// PHOTO goes out as whatever string the caller put in this slot, written as element text.
		request.addProperty("PHOTO",value[16]);
		request.addProperty("INSERTED_BY",value[17]);
		request.addProperty("INSERTED_ON",value[18]);
		request.addProperty("APP_VERSION",value[19]);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
		SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.implicitTypes = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
		SERVICEURL);
		Log.d("TAG", envelope.toString());

		try {
		androidHttpTransport
		.call(
		SERVICENAMESPACE+UPLOAD_NEERA_COLL_CENTER,
		envelope);

		Object response = envelope.getResponse();
		Result = response.toString();

		} catch (Exception e) {
		String txt = e.toString();
		e.printStackTrace();
		if (envelope.bodyIn instanceof SoapObject) {
		SoapObject ex = (SoapObject) envelope.bodyIn;
		txt = parseSOAPResponse(ex);

		} else if (envelope.bodyIn instanceof SoapFault) {
		SoapFault ex = (SoapFault) envelope.bodyIn;
		txt = ex.getMessage();

		}

		Result = txt;

	}

	} catch (Exception e) {
		Result = e.toString();
		e.printStackTrace();

	}
		return Result;

		}//UploadNeeraColCenter


		/**
		 * Uploads a product sale from value[1] to value[19], leaving value[0] unread like the
		 * other varargs uploads; needs at least 20 arguments.
		 */
		public static String UploadNeeraProductSellData( String ... value) {
			String Result = null;
			try {
		SoapObject request = new SoapObject(SERVICENAMESPACE,UPLOAD_NEERA_PRODUCT_SELL);
			request.addProperty("VIKRI_DATE",value[1]);
			request.addProperty("NEERA_PRODUCT",value[2]);
			request.addProperty("DISTRICT_ID",value[3]);
			request.addProperty("DISTRICT_NAME",value[4]);
			request.addProperty("BLOCK_ID",value[5]);
			request.addProperty("BLOCK_NAME",value[6]);
			request.addProperty("GP_ID",value[7]);
			request.addProperty("GP_NAME",value[8]);
			request.addProperty("VILLAGE_ID",value[9]);
			request.addProperty("VILLAGE_NAME",value[10]);
			request.addProperty("PG_ID",value[11]);
			request.addProperty("UTPAD_VIKRAY_KI_MATRA",value[12]);
			request.addProperty("PRATY_KILOGRAM_DRR",value[13]);
			request.addProperty("KUL_MULYA",value[14]);
			request.addProperty("LATITUDE",value[15]);
			request.addProperty("LONGITUDE",value[16]);
			request.addProperty("PHOTO",value[17]);
			request.addProperty("INSERTED_BY",value[18]);
			request.addProperty("APP_VERSION",value[19]);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
			SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.implicitTypes = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(
			SERVICEURL);
			Log.d("TAG", envelope.toString());

			try {
			androidHttpTransport
			.call(
			SERVICENAMESPACE+UPLOAD_NEERA_PRODUCT_SELL,
			envelope);

			Object response = envelope.getResponse();
			Result = response.toString();

			} catch (Exception e) {
			String txt = e.toString();
			e.printStackTrace();
			if (envelope.bodyIn instanceof SoapObject) {
			SoapObject ex = (SoapObject) envelope.bodyIn;
			txt = parseSOAPResponse(ex);

			} else if (envelope.bodyIn instanceof SoapFault) {
			SoapFault ex = (SoapFault) envelope.bodyIn;
			txt = ex.getMessage();

		}

		Result = txt;

		}

		} catch (Exception e) {
		Result = e.toString();
		e.printStackTrace();

		}
		return Result;

		}//Upload Neera Product Sell

    /**
     * Uploads a sell centre without a fixed address: value[1] to value[18], with PG_ID in slot 11
     * where UploadFixedNeeraSellCenter has ADDRESS, so callers of the two must fill slot 11
     * differently; needs at least 19 arguments.
     */
    public static String UploadUnFixedNeeraSellCenter( String ... value) {
    String Result = null;
    try {
    SoapObject request = new SoapObject(SERVICENAMESPACE,UPLOAD_UNFIXED_NEERA_SELL_CENTER);

    request.addProperty("DISTRICT_ID",value[1]);
    request.addProperty("DISTRICT_NAME",value[2]);
    request.addProperty("BLOCK_ID",value[3]);
    request.addProperty("BLOCK_NAME",value[4]);
    request.addProperty("GP_ID",value[5]);
    request.addProperty("GP_NAME",value[6]);
    request.addProperty("VILLAGE_ID",value[7]);
    request.addProperty("VILLAGE_NAME",value[8]);
    request.addProperty("NEERA_VIKRETA_NAME",value[9]);
    request.addProperty("MOBILE_NUMBER",value[10]);
    request.addProperty("PG_ID",value[11]);
    request.addProperty("NEERA_COLLECTION_CAPACITY",value[12]);
    request.addProperty("LATITUDE",value[13]);
    request.addProperty("LONGITUDE",value[14]);
    request.addProperty("PHOTO",value[15]);
    request.addProperty("INSERTED_BY",value[16]);
    request.addProperty("INSERTED_ON",value[17]);
    request.addProperty("APP_VERSION",value[18]);

    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
    SoapEnvelope.VER11);
    envelope.dotNet = true;
    envelope.implicitTypes = true;
    envelope.setOutputSoapObject(request);

    HttpTransportSE androidHttpTransport = new HttpTransportSE(
    SERVICEURL);
    Log.d("TAG", envelope.toString());

    try {
    androidHttpTransport
    .call(
    SERVICENAMESPACE+UPLOAD_UNFIXED_NEERA_SELL_CENTER,
    envelope);

    Object response = envelope.getResponse();
    Result = response.toString();

    } catch (Exception e) {
    String txt = e.toString();
    e.printStackTrace();
    if (envelope.bodyIn instanceof SoapObject) {
    SoapObject ex = (SoapObject) envelope.bodyIn;
    txt = parseSOAPResponse(ex);

    } else if (envelope.bodyIn instanceof SoapFault) {
    SoapFault ex = (SoapFault) envelope.bodyIn;
    txt = ex.getMessage();

    }

    Result = txt;

    }

    } catch (Exception e) {
    	Result = e.toString();
    	e.printStackTrace();

    }
    return Result;

    }//Upload UnFixed Neera Sell Center

    /**
     * Uploads a fixed sell centre from value[1] to value[18], slot 11 being ADDRESS; needs at
     * least 19 arguments, and errors come back as text.
     */
    public static String UploadFixedNeeraSellCenter( String ... value) {
    String Result = null;
    try {
    SoapObject request = new SoapObject(SERVICENAMESPACE,UPLOAD_FIXED_NEERA_SELL_CENTER);

    request.addProperty("DISTRICT_ID",value[1]);
    request.addProperty("DISTRICT_NAME",value[2]);
    request.addProperty("BLOCK_ID",value[3]);
    request.addProperty("BLOCK_NAME",value[4]);
    request.addProperty("GP_ID",value[5]);
    request.addProperty("GP_NAME",value[6]);
    request.addProperty("VILLAGE_ID",value[7]);
    request.addProperty("VILLAGE_NAME",value[8]);
    request.addProperty("NEERA_VIKRETA_NAME",value[9]);
    request.addProperty("MOBILE_NUMBER",value[10]);
    request.addProperty("ADDRESS",value[11]);
    request.addProperty("NEERA_COLLECTION_CAPACITY",value[12]);
    request.addProperty("LATITUDE",value[13]);
    request.addProperty("LONGITUDE",value[14]);
    request.addProperty("PHOTO",value[15]);
    request.addProperty("INSERTED_BY",value[16]);
    request.addProperty("INSERTED_ON",value[17]);
    request.addProperty("APP_VERSION",value[18]);

    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
    SoapEnvelope.VER11);
    envelope.dotNet = true;
    envelope.implicitTypes = true;
    envelope.setOutputSoapObject(request);

    HttpTransportSE androidHttpTransport = new HttpTransportSE(
    SERVICEURL);
    Log.d("TAG", envelope.toString());

    try {
    androidHttpTransport
    .call(
    SERVICENAMESPACE+UPLOAD_FIXED_NEERA_SELL_CENTER,
    envelope);

    Object response = envelope.getResponse();
    Result = response.toString();

    } catch (Exception e) {
    String txt = e.toString();
    e.printStackTrace();
    if (envelope.bodyIn instanceof SoapObject) {
    SoapObject ex = (SoapObject) envelope.bodyIn;
    txt = parseSOAPResponse(ex);

    } else if (envelope.bodyIn instanceof SoapFault) {
    SoapFault ex = (SoapFault) envelope.bodyIn;
    txt = ex.getMessage();

    }

    Result = txt;

    }

    } catch (Exception e) {
    Result = e.toString();
    e.printStackTrace();

    }
    return Result;

    }//UploadFixedNeeraSellCenter

		/**
		 * Uploads a collection entry from value[1] to value[20] plus value[25]; slots 21 to 24 are
		 * not read. The array still needs at least 26 entries because APP_VERSION comes from index
		 * 25.
		 */
		public static String UploadNeeraCollection( String ... value) {
		String Result = null;
		try {
		SoapObject request = new SoapObject(SERVICENAMESPACE,UPLOAD_NEERA_COLLECTION);

		request.addProperty("COLLECTION_DATE",value[1]);
		request.addProperty("QUALITY",value[2]);
		request.addProperty("QUANTITY",value[3]);
		request.addProperty("BRIX",value[4]);
		request.addProperty("PRICE_PER_LITER",value[5]);
		request.addProperty("TOTAL_AMOUNT",value[6]);
		request.addProperty("CREATED_BY",value[7]);
		request.addProperty("CREATED_ON",value[8]);
		request.addProperty("GP_ID",value[9]);
		request.addProperty("GP_NAME",value[10]);
		request.addProperty("DISTRICT_ID",value[11]);
		request.addProperty("DISTRICT_NAME",value[12]);
		request.addProperty("BLOCK_ID",value[13]);
		request.addProperty("BLOCK_NAME",value[14]);
		request.addProperty("MEMBER_ROW_ID",value[15]);
		request.addProperty("MEMBER_NAME",value[16]);
		request.addProperty("MEMBER_TYPE",value[17]);
		request.addProperty("VILLAGE_ID",value[18]);
		request.addProperty("PG_ID",value[19]);
		request.addProperty("TOTAL_TAPPERS",value[20]);
		// Fixed values: this upload sends an empty other name and zero for the three quantities,
		// whatever the caller passed.
		request.addProperty("NAME_OF_ANY_OTHER","");
		request.addProperty("QUANTITY_OF_NEEARA_USED","0");
		request.addProperty("QUANTITY_USED_IN_GUD","0");
		request.addProperty("QUANTITY_GUD_PRODUCED","0");
		request.addProperty("APP_VERSION",value[25]);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
		SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.implicitTypes = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
		SERVICEURL);
		Log.d("TAG", envelope.toString());

		try {
		androidHttpTransport
		.call(
		SERVICENAMESPACE+UPLOAD_NEERA_COLLECTION,
		envelope);

		Object response = envelope.getResponse();
		Result = response.toString();

		} catch (Exception e) {
		String txt = e.toString();
		e.printStackTrace();
		if (envelope.bodyIn instanceof SoapObject) {
		SoapObject ex = (SoapObject) envelope.bodyIn;
		txt = parseSOAPResponse(ex);

		} else if (envelope.bodyIn instanceof SoapFault) {
		SoapFault ex = (SoapFault) envelope.bodyIn;
		txt = ex.getMessage();

		}

		Result = txt;

		}

		} catch (Exception e) {
		Result = e.toString();
		e.printStackTrace();

		}
		return Result;

		}//UploadNeeraCollection

	/**
	 * Uploads a selling entry from value[1] to value[26], one property per slot in slot order;
	 * APP_VERSION (slot 24) sits between the two sell-centre quantities and the last two
	 * quantities. Needs at least 27 arguments.
	 */
	public static String UploadNeeraSelling( String ... value) {
		String Result = null;
		try {
		SoapObject request = new SoapObject(SERVICENAMESPACE,UPLOAD_NEERA_SELLING);


		request.addProperty("SELLING_DATE",value[1]);
		request.addProperty("FRESH_NEERA",value[2]);
		request.addProperty("COMPFED",value[3]);
		request.addProperty("PRICE_PER_LITER",value[4]);
		request.addProperty("TOTAL_AMOUNT",value[5]);
		request.addProperty("CREATED_BY",value[6]);
		request.addProperty("CREATED_ON",value[7]);
		request.addProperty("GP_ID",value[8]);
		request.addProperty("GP_NAME",value[9]);
		request.addProperty("DISTRICT_ID",value[10]);
		request.addProperty("DISTRICT_NAME",value[11]);
		request.addProperty("BLOCK_ID",value[12]);
		request.addProperty("BLOCK_NAME",value[13]);
		request.addProperty("MEMBER_ROW_ID",value[14]);
		request.addProperty("MEMBER_NAME",value[15]);
		request.addProperty("MEMBER_TYPE",value[16]);
		request.addProperty("VILLAGE_ID",value[17]);
		request.addProperty("PG_ID",value[18]);
		request.addProperty("TOTAL_TAPPERS",value[19]);
		request.addProperty("NAME_OF_ANY_OTHER",value[20]);
		request.addProperty("QUANTITY_OF_NEEARA_USED",value[21]);
		request.addProperty("PERM_SELL_CENTER_SOLD_NEERA",value[22]);
		request.addProperty("TEMP_SELL_CENTER_SOLD_NEERA",value[23]);
		request.addProperty("APP_VERSION",value[24]);
		request.addProperty("QUANTITY_USED_IN_GUD",value[25]);
		request.addProperty("QUANTITY_GUD_PRODUCED",value[26]);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
		SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.implicitTypes = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
		SERVICEURL);
		Log.d("TAG", envelope.toString());

		try {
		androidHttpTransport
		.call(
		SERVICENAMESPACE+UPLOAD_NEERA_SELLING,
		envelope);

		Object response = envelope.getResponse();
		Result = response.toString();

		} catch (Exception e) {
		String txt = e.toString();
		e.printStackTrace();
		if (envelope.bodyIn instanceof SoapObject) {
		SoapObject ex = (SoapObject) envelope.bodyIn;
		txt = parseSOAPResponse(ex);

		} else if (envelope.bodyIn instanceof SoapFault) {
		SoapFault ex = (SoapFault) envelope.bodyIn;
		txt = ex.getMessage();

		}

		Result = txt;

		}

		} catch (Exception e) {
		Result = e.toString();
		e.printStackTrace();

		}
		return Result;

		}//UploadNeeraSelling
	

	/**
	 * Uploads a daily work log from value[1] to value[26]. Slots and property order differ: the
	 * name comes from slot 5 although it is written first, BLOCK_NAME takes slot 3 and BLOCK_ID
	 * slot 4, and Photo (slot 22) follows CREATED_ON and CREATED_BY (slots 23 and 24). Requires at
	 * least 27 arguments.
	 */
	public static String UploadDailyWorkLog(String ... value) {
		String Result = null;
		try {
			SoapObject request = new SoapObject(SERVICENAMESPACE,UploadDailyWorkLogTask);


			request.addProperty("SWACHHAGRAHI_NAME",value[5]);
			request.addProperty("DISTRICT_ID",value[1]);
			request.addProperty("DISTRICT_NAME",value[2]);
			request.addProperty("BLOCK_NAME",value[3]);
			request.addProperty("BLOCK_ID",value[4]);
			request.addProperty("GP_ID",value[6]);
			request.addProperty("GP_NAME",value[7]);
			request.addProperty("VILLAGE_ID",value[8]);
			request.addProperty("VILLAGE_TOLLA_NAME",value[9]);
			request.addProperty("TOTAL_NO_OF_HH",value[10]);
			request.addProperty("NO_OF_HH_WITH_IHHL",value[11]);
			request.addProperty("NO_OF_HH_WITHOUT_IHHL",value[12]);
			request.addProperty("NO_OF_CSC",value[13]);
			request.addProperty("NO_OF_PERSONS_GOING",value[14]);
			request.addProperty("CAMPAIGN_DATE_FROM",value[15]);
			request.addProperty("CAMPAIGN_DATE_TO",value[16]);
			request.addProperty("MORNING_FOLLOW_UP",value[17]);
			request.addProperty("MFU_NO_OF_PERSON_TRIGGRED",value[18]);
			request.addProperty("EVENING_FOLLOW_UP",value[19]);
			request.addProperty("EFU_NO_OF_PERSON_TRIGGERED",value[20]);
			request.addProperty("ANY_INNOVATIVE_ACTIVITY",value[21]);

			request.addProperty("CREATED_ON",value[23]);
			request.addProperty("CREATED_BY",value[24]);

			// ksoap2 sends property names as given, so this mixed-case name must match the
			// service's parameter exactly.
			request.addProperty("Photo",value[22]);
			request.addProperty("LATITUDE",value[25]);
			request.addProperty("LONGITUDE",value[26]);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.implicitTypes = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					SERVICEURL);
			Log.d("TAG", envelope.toString());

			try {
				androidHttpTransport
						.call(
								SERVICENAMESPACE+UploadDailyWorkLogTask,
								envelope);

				Object response = envelope.getResponse();
				Result = response.toString();

			} catch (Exception e) {
				String txt = e.toString();
				e.printStackTrace();
				if (envelope.bodyIn instanceof SoapObject) {
					SoapObject ex = (SoapObject) envelope.bodyIn;
					txt = parseSOAPResponse(ex);

				} else if (envelope.bodyIn instanceof SoapFault) {
					SoapFault ex = (SoapFault) envelope.bodyIn;
					txt = ex.getMessage();

				}

				Result = txt;

			}

		} catch (Exception e) {
			Result = e.toString();
			e.printStackTrace();

		}
		return Result;

	}//UploadDailyWorkLog


	/**
	 * District-level variant of the daily log: value[1] to value[20], NAME again from slot 5 and
	 * BLOCK_NAME before BLOCK_ID; needs at least 21 arguments.
	 */
	public static String UploadDailyWorkLogDist( String ... value) {
		String Result = null;
		try {
		SoapObject request = new SoapObject(SERVICENAMESPACE,UploadDailyWorkLogDistTask);

			request.addProperty("NAME",value[5]);
			request.addProperty("DISTRICT_ID",value[1]);
			request.addProperty("DISTRICT_NAME",value[2]);
			request.addProperty("BLOCK_NAME",value[3]);
			request.addProperty("BLOCK_ID",value[4]);
			request.addProperty("GP_ID",value[6]);
			request.addProperty("GP_NAME",value[7]);
			request.addProperty("VILLAGE_ID",value[8]);
			request.addProperty("VILLAGE_TOLLA_NAME",value[9]);
			request.addProperty("CAMPAIGN_DATE_FROM",value[10]);
			request.addProperty("CAMPAIGN_DATE_TO",value[11]);
			request.addProperty("MORNING_FOLLOW_UP",value[12]);
			request.addProperty("EVENING_FOLLOW_UP",value[13]);
			request.addProperty("THEMATIC_ACTIVITY_DONE",value[14]);
			request.addProperty("CREATED_ON",value[15]);
			request.addProperty("CREATED_BY",value[16]);
			request.addProperty("REMARKS",value[17]);
			request.addProperty("DESIGNATION",value[18]);
			request.addProperty("LATITUDE",value[19]);
			request.addProperty("LONGITUDE",value[20]);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.implicitTypes = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					SERVICEURL);
			Log.d("TAG", envelope.toString());

			try {
				androidHttpTransport
						.call(
								SERVICENAMESPACE+UploadDailyWorkLogDistTask,
								envelope);

				Object response = envelope.getResponse();
				Result = response.toString();

			} catch (Exception e) {
				String txt = e.toString();
				e.printStackTrace();
				if (envelope.bodyIn instanceof SoapObject) {
					SoapObject ex = (SoapObject) envelope.bodyIn;
					txt = parseSOAPResponse(ex);

				} else if (envelope.bodyIn instanceof SoapFault) {
					SoapFault ex = (SoapFault) envelope.bodyIn;
					txt = ex.getMessage();

				}
				Result = txt;
			}

		} catch (Exception e) {
		Result = e.toString();
		e.printStackTrace();

		}
		return Result;

	}//UploadDailyWorkLogDist
	/**
	 * Uploads a candidate registration from value[1] to value[19] in slot order, with BLOCK_NAME
	 * in slot 3 and BLOCK_ID in slot 4; needs at least 20 arguments.
	 */
	public static String UploadRegistration( String ... value) {
		String Result = null;
		try {
		SoapObject request = new SoapObject(SERVICENAMESPACE,UPLOAD_REGISTRATION);

		request.addProperty("DISTRICT_ID",value[1]);
		request.addProperty("DISTRICT_NAME",value[2]);
		request.addProperty("BLOCK_NAME",value[3]);
		request.addProperty("BLOCK_ID",value[4]);
		request.addProperty("NAME",value[5]);
		request.addProperty("FATHER_NAME",value[6]);
		request.addProperty("DoB",value[7]);
		request.addProperty("CATEGORY_NAME",value[8]);
		request.addProperty("GENDER_NAME",value[9]);
		request.addProperty("ADDRESS",value[10]);
		request.addProperty("PROOF_DOC_NAME",value[11]);
		request.addProperty("TRAINEDUN_NAME",value[12]);
		request.addProperty("CONTACT_NUMBER",value[13]);
		request.addProperty("WHATSAPP_NUMBER",value[14]);
		request.addProperty("CREATED_BY",value[15]);
		request.addProperty("CREATED_ON",value[16]);
		request.addProperty("QUALIFICATION",value[17]);
		request.addProperty("TRADE_OF_INTEREST",value[18]);
		request.addProperty("AADHAAR_NUMBER",value[19]);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
		SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.implicitTypes = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
		SERVICEURL);
		Log.d("TAG", envelope.toString());

		try {
		androidHttpTransport
		.call(
		SERVICENAMESPACE+UPLOAD_REGISTRATION,
		envelope);

		Object response = envelope.getResponse();
		Result = response.toString();

		} catch (Exception e) {
		String txt = e.toString();
		e.printStackTrace();
		if (envelope.bodyIn instanceof SoapObject) {
		SoapObject ex = (SoapObject) envelope.bodyIn;
		txt = parseSOAPResponse(ex);

		} else if (envelope.bodyIn instanceof SoapFault) {
		SoapFault ex = (SoapFault) envelope.bodyIn;
		txt = ex.getMessage();

		}

		Result = txt;

		}

		} catch (Exception e) {
		Result = e.toString();
		e.printStackTrace();

		}
		return Result;

		}//UploadRegistration
	
	/**
	 * Uploads an employer entry through UPLOAD_EMPLOYER_WINDOW from value[1] to value[20],
	 * BLOCK_NAME again before BLOCK_ID; needs at least 21 arguments.
	 */
	public static String UploadEmployeeWindow( String ... value) {
		String Result = null;
		try {
		SoapObject request = new SoapObject(SERVICENAMESPACE,UPLOAD_EMPLOYER_WINDOW);

		request.addProperty("DISTRICT_ID",value[1]);
		request.addProperty("DISTRICT_NAME",value[2]);
		request.addProperty("BLOCK_NAME",value[3]);
		request.addProperty("BLOCK_ID",value[4]);
		request.addProperty("NAME",value[5]);
		request.addProperty("COPMANY_PROFILE",value[6]);
		request.addProperty("SECTOR",value[7]);
		request.addProperty("NO_OF_POSITIONS",value[8]);
		request.addProperty("EDUCATION_QUALIFICATION",value[9]);
		request.addProperty("WORK_EXP",value[10]);
		request.addProperty("CATEGORY_REQUIRED",value[11]);
		request.addProperty("AGE_RANGE",value[12]);
		request.addProperty("SALARY_RANGE",value[13]);
		request.addProperty("PLACEMENT_LOCATION",value[14]);
		request.addProperty("OTHER_IMP_DETAILS",value[15]);
		request.addProperty("CONTACT_PERSON_NAME",value[16]);
		request.addProperty("DESIGNATION",value[17]);
		request.addProperty("CONTACT_NUMBER",value[18]);
		request.addProperty("CREATED_BY",value[19]);
		request.addProperty("CREATED_ON",value[20]);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
		SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.implicitTypes = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
		SERVICEURL);
		Log.d("TAG", envelope.toString());

		try {
		androidHttpTransport
		.call(
		SERVICENAMESPACE+UPLOAD_EMPLOYER_WINDOW,
		envelope);

		Object response = envelope.getResponse();
		Result = response.toString();

		} catch (Exception e) {
		String txt = e.toString();
		e.printStackTrace();
		if (envelope.bodyIn instanceof SoapObject) {
		SoapObject ex = (SoapObject) envelope.bodyIn;
		txt = parseSOAPResponse(ex);

		} else if (envelope.bodyIn instanceof SoapFault) {
		SoapFault ex = (SoapFault) envelope.bodyIn;
		txt = ex.getMessage();

		}

		Result = txt;

		}

		} catch (Exception e) {
		Result = e.toString();
		e.printStackTrace();

		}
		return Result;

		}//UploadEmployeeWindow

	 /**
	  * Reads an HTTP reply body completely into a String, decoding with the charset from the
	  * Content-Type header, or HttpCore's default content charset, ISO-8859-1, when none is
	  * declared. A null entity throws IllegalArgumentException, and an entity without a content
	  * stream gives an empty string.
	  */
	 public static String _getResponseBody(final HttpEntity entity) throws IOException, ParseException {

		 if (entity == null) {
			 throw new IllegalArgumentException("HTTP entity may not be null");
		 }

		 InputStream instream = entity.getContent();
		 if (instream == null) {
			 return "";
		 }
		 // getContentLength is -1 when the length is unknown, which passes; only a declared length
		 // above Integer.MAX_VALUE is refused before reading.
		 if (entity.getContentLength() > Integer.MAX_VALUE) {
			 throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
		 }
		 String charset = getContentCharSet(entity);
		 // Without a declared charset each byte becomes one character, so multi-byte UTF-8 text in
		 // such a reply decodes as several characters per symbol.
		 if (charset == null) {
			 charset = HTTP.DEFAULT_CONTENT_CHARSET;
		 }
		 Reader reader = new InputStreamReader(instream, charset);
		 StringBuilder buffer = new StringBuilder();

		 try {
			 // Reads in 1024-character chunks; only the l characters actually read each time are
			 // appended.
			 char[] tmp = new char[1024];
			 int l;
			 while ((l = reader.read(tmp)) != -1) {
				 buffer.append(tmp, 0, l);
			 }
		 } finally {
			 // Closing the reader also closes the entity stream, even when a read throws.
			 reader.close();
		 }

		 return buffer.toString();


	 }

	 /**
	  * Returns the charset parameter of the first element of the entity's Content-Type header, or
	  * null when there is no header, no element or no charset parameter. For a header of text/xml;
	  * charset=utf-8 this yields utf-8.
	  */
	 public static String getContentCharSet(final HttpEntity entity) throws ParseException {
		 if (entity == null) {
			 throw new IllegalArgumentException("HTTP entity may not be null");
		 }

		 String charset = null;
		 // getContentType is null when the reply carries no Content-Type header.
		 if (entity.getContentType() != null) {
			 HeaderElement values[] = entity.getContentType().getElements();
			 if (values.length > 0) {
				 NameValuePair param = values[0].getParameterByName("charset");
				 if (param != null) {
					 charset = param.getValue();
				 }
			 }
		 }
		 return charset;
	 }



}
