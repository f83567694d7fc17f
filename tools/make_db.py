"""Builds src/main/assets/neeraappln.db, the database the app seeds itself from on first start:
every table the screens read or write, and the district and block rows the product-sale screen
lists (nothing downloads them). Run from the project root: python3 tools/make_db.py"""
import os
import sqlite3

PATH = "src/main/assets/neeraappln.db"
CENTRE = "DISTRICT_ID, DISTRICT_NAME, BLOCK_ID, BLOCK_NAME, GP_ID, GP_NAME, VILLAGE_ID, VILLAGE_NAME"
TABLES = {
    "UserDetail": "ID INTEGER PRIMARY KEY AUTOINCREMENT, UserID, MobileNumber, UserName, UserPassword, "
                  "DistrictCode, BlockCode, PanchayatCode, VOCode, DistrictName, BlockName, PanchayatName, "
                  "VOName, Designation, Userrole, PGCode, MemberCode",
    "MV_DISTRICT": "DISTRICT_ID, DISTRICT_NAME",
    "M_BLOCK": "BLOCK_ID, BLOCK_NAME, DISTRICT_ID",
    "M_PANCHAYAT": "PANCHAYAT_ID, PANCHAYAT_NAME, BLOCK_ID",
    "M_VILLAGE": "VILLAGE_ID, VILLAGE_NAME, PANCHAYAT_ID",
    "PGTbl": "PG_ID, PG_NAME, FORMATION_DATE, VILLAGE_ID",
    "TAPPERS_LIST": "MEMBER_ROW_ID, MEMBER_NAME, PANCHAYAT_ID, MEMBER_TYPE",
    "NeeraCollection": "ID INTEGER PRIMARY KEY AUTOINCREMENT, GP_ID, GP_NAME, CollectionDate, Quality, Quantity, "
                       "Brix, Price_Per_Liter, Total_Amount, CREATED_BY, CREATED_ON, MEMBER_ROW_ID, MEMBER_NAME, "
                       "MEMBER_TYPE, VILLAGE_ID, PG_ID, TOTAL_TAPPERS, NAME_OF_ANY_OTHER, QUANTITY_OF_NEEARA_USED, "
                       "QUANTITY_USED_IN_GUD, QUANTITY_GUD_PRODUCED, IsUploaded DEFAULT 'n'",
    "NeeraSelling": "ID INTEGER PRIMARY KEY AUTOINCREMENT, GP_ID, GP_NAME, SellingDate, Fresh_Neera, Compfed, "
                    "Price_Per_Liter, Total_Amount, CREATED_BY, CREATED_ON, MEMBER_ROW_ID, MEMBER_NAME, MEMBER_TYPE, "
                    "VILLAGE_ID, PG_ID, TOTAL_TAPPERS, TEMP_SELL_CENTER_SOLD_NEERA, PERM_SELL_CENTER_SOLD_NEERA, "
                    "NAME_OF_ANY_OTHER, QUANTITY_OF_NEEARA_USED, QUANTITY_USED_IN_GUD, QUANTITY_GUD_PRODUCED, "
                    "IsUploaded DEFAULT 'n'",
    "NEERA_COL_CENTER": "ID INTEGER PRIMARY KEY AUTOINCREMENT, " + CENTRE + ", KENDRA_INCHARGE_NAME, MOBILE_NUMBER, "
                        "ADDRESS, NEERA_COLLECTION_CAPACITY, NUMBER_OF_SELLER_CENTER, LATITUDE, LONGITUDE, PHOTO BLOB, "
                        "CREATED_BY, CREATED_ON, IsUploaded DEFAULT 'n'",
    "FIXED_NEERA_SELL_CENTER": "ID INTEGER PRIMARY KEY AUTOINCREMENT, " + CENTRE + ", NEERA_VIKRETA_NAME, MOBILE_NUMBER, "
                               "ADDRESS, NEERA_COLLECTION_CAPACITY, LATITUDE, LONGITUDE, PHOTO BLOB, CREATED_BY, "
                               "CREATED_ON, IsUploaded DEFAULT 'n'",
    "UNFIXED_NEERA_SELL_CENTER": "ID INTEGER PRIMARY KEY AUTOINCREMENT, " + CENTRE + ", NEERA_VIKRETA_NAME, MOBILE_NUMBER, "
                                 "PG_ID, NEERA_COLLECTION_CAPACITY, LATITUDE, LONGITUDE, PHOTO BLOB, CREATED_BY, "
                                 "CREATED_ON, IsUploaded DEFAULT 'n'",
    "NEERA_PRODUCT_SELL": "ID INTEGER PRIMARY KEY AUTOINCREMENT, VIKRI_DATE, NEERA_PRODUCT, " + CENTRE + ", PG_ID, "
                          "UTPAD_VIKRAY_KI_MATRA, PRATY_KILOGRAM_DRR, KUL_MULYA, LATITUDE, LONGITUDE, PHOTO, CREATED_BY, "
                          "IsUploaded DEFAULT 'n'",
}
DISTRICTS = [("1", "Patna"), ("2", "Nalanda"), ("3", "Gaya"), ("4", "Vaishali")]
BLOCKS = [("101", "Fatuha", "1"), ("102", "Danapur", "1"), ("201", "Rajgir", "2"), ("202", "Hilsa", "2"),
          ("301", "Bodh Gaya", "3"), ("401", "Hajipur", "4")]

if os.path.exists(PATH):
    os.remove(PATH)
db = sqlite3.connect(PATH)
db.execute("CREATE TABLE android_metadata (locale TEXT)")
db.execute("INSERT INTO android_metadata VALUES ('en_US')")
for name, columns in TABLES.items():
    db.execute("CREATE TABLE %s (%s)" % (name, columns))
db.executemany("INSERT INTO MV_DISTRICT VALUES (?, ?)", DISTRICTS)
db.executemany("INSERT INTO M_BLOCK VALUES (?, ?, ?)", BLOCKS)
db.execute("PRAGMA user_version = 2")
db.commit()
db.execute("VACUUM")
db.close()
