/*
 * Builds a fixed lookup from region name to the list of training-centre names for that region, and
 * answers lookups by exact region name. The constructor fills a TreeMap through setCentreList,
 * which reuses one scratch list. It fills the list, stores a fresh ArrayList copy under one or
 * more keys, then clears or edits the scratch list for the next region. Because each stored value
 * is its own copy, later edits to the scratch list never reach a list already stored. After
 * construction, getCenterList only reads the map.
 */
package com.elsazo.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Each instance holds its own table with no static state, so every new instance repeats the full
 * build.
 */
public class TrainingCentreList {
	// Training centres for each region, keyed by region name
	private TreeMap<String, List<String>> trainingCentreList = new TreeMap<String, List<String>>();
	
	
	/**
	 * The map is filled before the object is returned, so getCenterList can be called right away.
	 */
	public TrainingCentreList(){
		setCentreList();
	}
	
	
	/**
	 * Returns the stored list only when the key matches a region name exactly, including any
	 * spaces; otherwise it returns null. A null argument throws NullPointerException, because the
	 * TreeMap compares keys by natural String ordering. The list returned is the one held in the
	 * map, not a copy, so a caller that adds or removes entries changes what later calls on this
	 * instance return.
	 */
	public  List<String> getCenterList(String center) {
		return trainingCentreList.get(center);
	}

	/**
	 * Each region's list keeps the order of its add calls, while the map keys iterate in natural
	 * String order. Putting a key that is already present would replace its earlier list, so each
	 * region name here must be distinct.
	 */
	private void setCentreList() {
		// One scratch list serves the whole method; only copies of it are ever stored in the map.
		List<String> list = null;
		
		list = new ArrayList<String>();
		list.add("गोळेगाव");
		list.add("आढा");
		list.add("जरोडा");
		list.add("चिंचोली");
		list.add("निधोना");
		// Both keys get their own copy of the same five names, so changing one region's list
		// leaves the other untouched.
		trainingCentreList.put("वैजापूर", new ArrayList<String>(list));
		trainingCentreList.put("फुलंब्री", new ArrayList<String>(list));
		// Clearing is harmless only because each put stored a copy; without the copies, this clear
		// would also empty the two lists just stored.
		list.clear();
		
		list.add("निधोना");
		list.add("आढा");
		list.add("जरोडा");
		list.add("गोळेगाव");
		list.add("चिंचोली");
		trainingCentreList.put("खुलताबाद", new ArrayList<String>(list));
		list.clear();
		
		list.add("चिंचोली");
		list.add("गोळेगाव");
		list.add("आढा");
		list.add("जरोडा");
		list.add("निधोना");
		trainingCentreList.put("जाफ्राबाद", new ArrayList<String>(list));
		list.clear();
		
		list.add("आढा");
		list.add("निधोना");
		list.add("गोळेगाव");
		list.add("चिंचोली");
		list.add("जरोडा");
		trainingCentreList.put("जिंतूर", new ArrayList<String>(list));
		list.clear();
		
		
		list.add("अंकुर प्रतिष्ठाण");
		list.add("हलगरा");
		list.add("व्हरकटवाडी");
		list.add("वाठवडा");
		list.add("आमला");
		list.add("आनंदवाडी");
		list.add("कारंजी");
		list.add("मांडवा पठाण");
		trainingCentreList.put("धारूर", new ArrayList<String>(list));
		list.clear();	
		
		
		
		list.add("अंकुर प्रतिष्ठाण");
		list.add("मांडवा पठाण");
		list.add("हलगरा");
		list.add("आनंदवाडी");
		list.add("कारंजी");
		list.add("आमला");
		list.add("व्हरकटवाडी");
		list.add("वाठवडा");
		trainingCentreList.put("कैज", new ArrayList<String>(list));
		list.clear();
		
		
		
		
		list.add("आमला");
		list.add("अंकुर प्रतिष्ठाण");
		list.add("मांडवा पठाण");
		list.add("हलगरा");
		list.add("वाठवडा");
		list.add("व्हरकटवाडी");
		list.add("आनंदवाडी");
		list.add("कारंजी");
		trainingCentreList.put("आष्टी", new ArrayList<String>(list));
		list.clear();
		
		
		
		list.add("मांडवा पठाण");
		list.add("एकंबीवाडी");
		list.add("अंकुर प्रतिष्ठाण");
		list.add("दिपेवडगाव");
		list.add("वाठवडा");
		list.add("व्हरकटवाडी");
		list.add("दावतपूर - २");
		list.add("आमला");
		trainingCentreList.put("परळी", new ArrayList<String>(list));
		list.clear();
		
		
		list.add("व्हरकटवाडी");
		list.add("वाठवडा");
		list.add("अंकुर प्रतिष्ठाण");
		list.add("दिपेवडगाव");
		list.add("आमला");
		list.add("मांडवा पठाण");
		list.add("MIT");
		trainingCentreList.put("गंगाखेड", new ArrayList<String>(list));
		list.clear();
	
		
		list.add("दिपेवडगाव");
		list.add("मांडवा पठाण");
		list.add("MIT");
		list.add("एकंबीवाडी");
		list.add("अंकुर प्रतिष्ठाण ");
		trainingCentreList.put("लोहा", new ArrayList<String>(list));
		list.clear();
		
		list.add("आनंदवाडी");
		list.add("वाठवडा");
		list.add("आमला");
		list.add("MIT");
		list.add("कारंजी");
		trainingCentreList.put("बीड", new ArrayList<String>(list));
		list.clear();
		
		list.add("दावतपूर - १");
		list.add("एकंबीवाडी");
		list.add("वाठवडा");
		list.add("अंकुर प्रतिष्ठाण");
		list.add("हलगरा");
		list.add("दावतपूर - २");
		// The _M suffix keeps this key apart from कळंब_V further down; with equal keys the second
		// put would overwrite this list.
		trainingCentreList.put("कळंब_M", new ArrayList<String>(list));
		list.clear();
		
		
		list.add("एकंबीवाडी");
		list.add("दारफळ");
		list.add("MIT");
		list.add("मांडवा पठाण");
		list.add("दावतपूर - २");
		trainingCentreList.put("निलंगा", new ArrayList<String>(list));
		list.clear();
		
		list.add("दावतपूर - १");
		list.add("वाठवडा");
		list.add("दावतपूर - २");
		list.add("एकंबीवाडी");
		list.add("हलगरा");
		trainingCentreList.put("उस्मानाबाद", new ArrayList<String>(list));
		list.clear();
		
		list.add("वाठवडा");
		list.add("दावतपूर - १");
		list.add("हलगरा");
		list.add("दावतपूर - २");
		list.add("एकंबीवाडी");
		trainingCentreList.put("देवणी", new ArrayList<String>(list));
		list.clear();
		
		list.add("एकंबीवाडी");
		list.add("दावतपूर - २");
		list.add("आमला ");
		list.add("वाठवडा");
		trainingCentreList.put("अंबाजोगाई", new ArrayList<String>(list));
		list.clear();
		
		list.add("हलगरा");
		list.add("एकंबीवाडी");
		list.add("आनंदवाडी");
		list.add("कारंजी");
		list.add("दारफळ");
		list.add("दावतपूर - २");
		list.add("MIT");
		list.add("आमला");
		list.add("दावतपूर - १");
		list.add("वाठवडा");
		trainingCentreList.put("औसा", new ArrayList<String>(list));
		list.clear();
		
		list.add("वडेपुरी ");
		list.add("आढा");
		trainingCentreList.put("कळमनुरी", new ArrayList<String>(list));
		list.clear();
		
		list.add("वडेपुरी");
		list.add("जरोडा");
		trainingCentreList.put("भोकर", new ArrayList<String>(list));
		list.clear();
		
		list.add("बरडपावनी");
		list.add("काकडदरा");
		list.add("बोधल");
		trainingCentreList.put("वरुड", new ArrayList<String>(list));
		list.clear();
		
		
		list.add("सावंगा");
		list.add("पोरगव्हाण");
		list.add("गव्हाणकुंड");
		list.add("पापल");
		trainingCentreList.put("मोर्शी", new ArrayList<String>(list));
		list.clear();
		
		
		list.add("विळेगाव");
		list.add("विष्णोरा");
		list.add("शिवणी");
		list.add("सावंगा");
		trainingCentreList.put("नांदगाव ख.", new ArrayList<String>(list));
		list.clear();
		
		
		list.add("जीतापूर");
		list.add("उमरा");
		list.add("चुर्णी");
		list.add("गव्हाणकुंड");
		trainingCentreList.put("चिखलदरा", new ArrayList<String>(list));
		list.clear();
		
		
		list.add("घुटी");
		list.add("जीतापूर");
		list.add("गव्हाणकुंड");
		list.add("उमरा");
		list.add("चुर्णी");
		trainingCentreList.put("धारणी", new ArrayList<String>(list));
		list.clear();
		
		
		list.add("सावंगा");
		list.add("पोरगव्हाण");
		list.add("गव्हाणकुंड");
		list.add("काकडदरा");
		list.add("बोधल");
		trainingCentreList.put("नरखेड", new ArrayList<String>(list));
		// Builds on the list just stored, so नरखेड keeps its five names and कारंजा घाडगे gets
		// those five plus बरडपावनी, six in all.
		list.add("बरडपावनी");
		trainingCentreList.put("कारंजा घाडगे", new ArrayList<String>(list));
		list.clear();
		
		list.add("बरडपावनी");
		list.add("सावंगा");
		list.add("पोरगव्हाण");
		list.add("गव्हाणकुंड");
		trainingCentreList.put("आर्वी", new ArrayList<String>(list));
		list.clear();
		
		list.add("खडकी");
		list.add("सावंगा");
		list.add("पोरगव्हाण");
		list.add("गव्हाणकुंड");
		list.add("काकडदरा");
		list.add("बोधल");
		trainingCentreList.put("सेलू", new ArrayList<String>(list));
		list.clear();
		
		
		list.add("काकडदरा");
		list.add("बोधल");
		list.add("खडकी");
		list.add("सावंगा");
		list.add("पोरगव्हाण");
		trainingCentreList.put("देवळी", new ArrayList<String>(list));
		list.clear();
		
		
		list.add("रामनगर");
		list.add("शिवणी");
		list.add("काकडदरा");
		list.add("बोधल");
		trainingCentreList.put("कळंब_V", new ArrayList<String>(list));
		// Same pattern as above: कळंब_V keeps four names, and राळेगाव gets those four plus खडकी,
		// five in all.
		list.add("खडकी");
		trainingCentreList.put("राळेगाव", new ArrayList<String>(list));
		list.clear();
		
		
		list.add("खडकी");
		list.add("रामनगर");
		list.add("शिवणी");
		trainingCentreList.put("घाटंजी", new ArrayList<String>(list));
		list.clear();
		
		
		list.add("खडकी");
		list.add("पापल");
		list.add("विळेगाव");
		trainingCentreList.put("यवतमाळ", new ArrayList<String>(list));
		
		// Drops the first entry, खडकी, so दारव्हा gets the remaining two names पापल and विळेगाव
		// while यवतमाळ keeps all three.
		list.remove(0);
		trainingCentreList.put("दारव्हा", new ArrayList<String>(list));
		list.clear();
		
		list.add("खडकी");
		list.add("रामनगर");
		list.add("शिवणी");
		list.add("बोरव्हा");
		trainingCentreList.put("उमरखेड", new ArrayList<String>(list));
		list.clear();
		
		
		list.add("खेर्डा");
		list.add("सराव");
		list.add("झरंडी");
		trainingCentreList.put("कारंजा लाड", new ArrayList<String>(list));
		trainingCentreList.put("मंगरूळ पीर", new ArrayList<String>(list));
		list.clear();
		
		list.add("झरंडी");
		list.add("बोरव्हा");
		list.add("विळेगाव");
		trainingCentreList.put("बार्शिटाकळी", new ArrayList<String>(list));
		list.clear();
		
		list.add("काकोडा");
		list.add("उमरा");
		list.add("आकोट");
		list.add("जीतापूर");
		list.add("वडगाव");
		trainingCentreList.put("तेल्हारा", new ArrayList<String>(list));
		list.clear();
		
		list.add("उमरा");
		list.add("जीतापूर");
		list.add("वडगाव");
		trainingCentreList.put("संग्रामपूर", new ArrayList<String>(list));
		list.clear();
		
		list.add("सिंदखेड");
		list.add("काकोडा");
		list.add("उमरा");
		list.add("जीतापूर");
		trainingCentreList.put("जळगाव (जामोद)", new ArrayList<String>(list));
		// Removing index 0 drops सिंदखेड, and the add then appends वडगाव, so मोताळा gets काकोडा,
		// उमरा, जीतापूर, वडगाव in that order.
		list.remove(0);
		list.add("वडगाव");
		trainingCentreList.put("मोताळा", new ArrayList<String>(list));
		list.clear();
		
		list.add("खेर्डा");
		list.add("सराव");
		trainingCentreList.put("पातुर", new ArrayList<String>(list));
		list.clear();
		list.add("काकोडा");
		list.add("वडगाव");
		list.add("खेर्डा");
		list.add("सराव");
		trainingCentreList.put("अकोट", new ArrayList<String>(list));
		
		// The clear comes after the put, so अकोट keeps its four names.
		list.clear();
		// The same nine names are rebuilt identically for कोरेगाव, खटाव, माण and सांगोला, and the
		// last build is reused for the keys below.
		list.add("किरकसाल");
		list.add("लोधवडे");
		list.add("अनपटवाडी");
		list.add("हिवरे");
		list.add("नलावडेवाडी");
		list.add("वेळू");
		list.add("भोसरे");
		list.add("कटगुण");
		list.add("भांडवली");
		
		trainingCentreList.put("कोरेगाव", new ArrayList<String>(list));
		
		list.clear();
		list.add("किरकसाल");
		list.add("लोधवडे");
		list.add("अनपटवाडी");
		list.add("हिवरे");
		list.add("नलावडेवाडी");
		list.add("वेळू");
		list.add("भोसरे");
		list.add("कटगुण");
		list.add("भांडवली");
		
		
		
		trainingCentreList.put("खटाव", new ArrayList<String>(list));
		list.clear();
		list.add("किरकसाल");
		list.add("लोधवडे");
		list.add("अनपटवाडी");
		list.add("हिवरे");
		list.add("नलावडेवाडी");
		list.add("वेळू");
		list.add("भोसरे");
		list.add("कटगुण");
		list.add("भांडवली");
		
		trainingCentreList.put("माण", new ArrayList<String>(list));
		list.clear();
		
		list.add("किरकसाल");
		list.add("लोधवडे");
		list.add("अनपटवाडी");
		list.add("हिवरे");
		list.add("नलावडेवाडी");
		list.add("वेळू");
		list.add("भोसरे");
		list.add("कटगुण");
		list.add("भांडवली");
		
		trainingCentreList.put("सांगोला", new ArrayList<String>(list));
		list.clear();
		list.add("किरकसाल");
		list.add("लोधवडे");
		list.add("अनपटवाडी");
		list.add("हिवरे");
		list.add("नलावडेवाडी");
		list.add("वेळू");
		list.add("भोसरे");
		list.add("कटगुण");
		list.add("भांडवली");
		
		// Twelve keys, from here through कवठे महांकाळ, each get a separate copy of the same nine
		// names, so editing one region's list leaves the other eleven unchanged.
		trainingCentreList.put("मंगळवेढा", new ArrayList<String>(list));
		trainingCentreList.put("माढा", new ArrayList<String>(list));
		trainingCentreList.put("उत्तर सोलापूर", new ArrayList<String>(list));
		trainingCentreList.put("बार्शी", new ArrayList<String>(list));
		trainingCentreList.put("करमाळा", new ArrayList<String>(list));
		trainingCentreList.put("बारामती", new ArrayList<String>(list));
		trainingCentreList.put("पुरंदर", new ArrayList<String>(list));
		trainingCentreList.put("आटपाडी", new ArrayList<String>(list));
		trainingCentreList.put("खानापूर (विटा)", new ArrayList<String>(list));
		trainingCentreList.put("तासगाव", new ArrayList<String>(list));
		trainingCentreList.put("जत", new ArrayList<String>(list));
		trainingCentreList.put("कवठे महांकाळ", new ArrayList<String>(list));
		
		
		
		// This three-name list is stored, as separate copies, under both कर्जत and पाथर्डी.
		list.clear();
		list.add("राळेगण -१");
		list.add("राळेगण -२");
		list.add("राळेगण -३");
		trainingCentreList.put("कर्जत", new ArrayList<String>(list));
		trainingCentreList.put("पाथर्डी", new ArrayList<String>(list));
		
		list.clear();
		list.add("म्हसवंडी");
		list.add("राळेगण -१");
		list.add("राळेगण -२");
		trainingCentreList.put("नगर", new ArrayList<String>(list));
		list.clear();
		
		list.add("राळेगण -१");
		list.add("राळेगण -२");
		list.add("राळेगण -३");
		trainingCentreList.put("संगमनेर", new ArrayList<String>(list));
		list.clear();
		
		
		list.add("म्हसवंडी");
		list.add("राळेगण -१");
		list.add("राळेगण -२");
		list.add("राळेगण -३");
		trainingCentreList.put("पारनेर", new ArrayList<String>(list));
		list.clear();
		
		
		
		
		list.add("चोरवड");
		list.add("जवखेडा");
		list.add("लामकानी 1");
		list.add("दहिंदुले");
		list.add("लामकानी 2");
		list.add("सारवे");
		trainingCentreList.put("जामनेर", new ArrayList<String>(list));
		list.clear();
		
		list.add("जवखेडा");
		list.add("चोरवड");
		list.add("लामकानी 1");
		list.add("दहिंदुले");
		list.add("सारवे");
		list.add("लामकानी 2");
		trainingCentreList.put("चाळीसगाव", new ArrayList<String>(list));
		list.clear();
		
		list.add("सारवे");
		list.add("लामकानी 1");
		list.add("दहिंदुले");
		list.add("जवखेडा");
		list.add("चोरवड");
		list.add("लामकानी 2");
		trainingCentreList.put("अमळनेर", new ArrayList<String>(list));
		list.clear();
		
		list.add("सारवे");
		list.add("जवखेडा");
		list.add("चोरवड");
		list.add("दहिंदुले");
		list.add("लामकानी 1");
		list.add("लामकानी 2");
		trainingCentreList.put("धुळे", new ArrayList<String>(list));
		list.clear();
		
		list.add("सारवे");
		list.add("लामकानी 1");
		list.add("लामकानी 2");
		list.add("जवखेडा");
		list.add("चोरवड");
		list.add("दहिंदुले");
		trainingCentreList.put("नंदुरबार", new ArrayList<String>(list));
		list.clear();
		
		list.add("सारवे");
		list.add("लामकानी 1");
		list.add("लामकानी 2");
		list.add("चोरवड");
		list.add("दहिंदुले");
		list.add("जवखेडा");
		trainingCentreList.put("सिंधखेडा", new ArrayList<String>(list));
		list.clear();
		
		list.add("सारवे");
		list.add("लामकानी 1");
		list.add("चोरवड");
		list.add("जवखेडा");
		list.add("लामकानी 2");
		list.add("दहिंदुले");
		// The same six names go, as separate copies, to पारोळा, शहादा, सिन्नर and चांदवड, since
		// the scratch list does not change between these four puts.
		trainingCentreList.put("पारोळा", new ArrayList<String>(list));
		
		
		trainingCentreList.put("शहादा", new ArrayList<String>(list));
		
		trainingCentreList.put("सिन्नर", new ArrayList<String>(list));
		trainingCentreList.put("चांदवड", new ArrayList<String>(list));
		
		
		
		
		
		// The final clear leaves the scratch list empty. It is local to this method and not
		// referenced after return, so only the stored copies remain.
		list.clear();
		
		
		
		

		
		
	}

}
