/*
 * Keeps the current course selection (the chosen book, the subject version and a map from classify
 * ID to book) both in the core module manager and in shared preferences. Storage keys mostly
 * depend on whether a user with a non-empty user ID is present: guests use the guide_* keys, and
 * signed-in users use the same names prefixed with "<userID>_", except the current book, which
 * uses user_book_service_info. initModuleService loads the stored JSON back into the module
 * manager, and addGuidInfoToUser copies guest data to the user keys and then reloads. The update
 * methods register the new value with the manager first and then persist it, so memory and storage
 * change together.
 */
package com.king.sysclearning.platform.course.logic;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.king.sysclearning.platform.course.entity.CourseDigitalBook;
import com.king.sysclearning.platform.course.entity.CourseEntity;
import com.king.sysclearning.platform.course.entity.CourseVersionEntity;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.platform.support.PlatformBaseExtraService;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 
 * title: 系统内置处理程序 当前灵活方案状态信息，经常使用所以常存
 */
public class CourseModuleService extends PlatformBaseExtraService
{
	/**
	 * Shared instance, created on the first getInstance call and reused afterwards.
	 */
	static CourseModuleService mCourseModuleService;

	public static CourseModuleService getInstance()
	{
		if (mCourseModuleService == null)
		{
			mCourseModuleService = new CourseModuleService();
		}
		return mCourseModuleService;
	}

	/**
	 * Passes the module name "course" to the base service, which supplies iUser, iStorage,
	 * iResource and moduleService.
	 */
	private CourseModuleService()
	{
		super("course");
	}

	/**
	 * These three init/get pairs keep plain strings in the resource registry under fixed keys with
	 * no user-ID prefix, so they are not separated per user the way the preference keys are.
	 */
	public void initCurrentClassify(String currentClassify)
	{
		iResource().regeditModuleIpAddress(CURRENT_CLASSIFY, currentClassify);
	}

	public String getCurrentClassify()
	{
		return iResource().getModuleIpAddress(CURRENT_CLASSIFY);
	}

	public void initCurrentAppid(String currentAppid)
	{
		iResource().regeditModuleIpAddress(CURRENT_APPID, currentAppid);
	}

	public String getCurrentAppid()
	{
		return iResource().getModuleIpAddress(CURRENT_APPID);
	}

	public void initAppContentCategory(String appContentCategory)
	{
		iResource().regeditModuleIpAddress(APP_CONTENT_CATEGORY, appContentCategory);
	}

	public String getAppContentCategory()
	{
		return iResource().getModuleIpAddress(APP_CONTENT_CATEGORY);
	}

	/**
	 * 清除所有书籍和课程的信息
	 */
	public void clearCourseInfo()
	{
		// Only the current-book entry is removed from preferences; the subject and subject-book
		// entries stay stored, while resetDigitalBook clears the in-memory book and appointed
		// books.
		clearUnLoginCourseInfo();
		if (iUser() != null && !moduleService().isEmpty(iUser().getUserID()))
		{
			iStorage().sharePreRemo(iUser().getUserID() +"_"+USER_BOOK_SERVICE_INFO);
		}else
		{
			iStorage().sharePreRemo(GUIDE_BOOK_SERVICE_INFO);
		}
		resetDigitalBook();
		
	}
	
	private void resetDigitalBook()
	{
		// The registered book is cleared only when one is present, but the appointed books are
		// cleared in every case.
		if(null != moduleService().iDigitalBooks())
		{
			// 清空当前课本
			CylafenCoreModuleManager.getModuleManager().regeditDigitalBook(null);
		}
		CylafenCoreModuleManager.getModuleManager().clearAppointBooks();
	}

	/**
	 * 清除游客下所有书籍和课程的信息
	 */
	public void clearUnLoginCourseInfo()
	{
		iStorage().sharePreRemo(GUIDE_BOOK_SERVICE_INFO);// 游客下书籍信息
	}

	/**
	 * 游客登录转到用户登录
	 */
	public void addGuidInfoToUser()
	{
		// There is no user key to copy into without a signed-in user, so guest data stays where it
		// is.
		if (iUser() == null || moduleService().isEmpty(iUser().getUserID()))
		{
			return;
		}
		String bookJson = iStorage().sharePreGet(GUIDE_BOOK_SERVICE_INFO);// 书籍信息
		String subjectJson = iStorage().sharePreGet(GUIDE_SUBJECT_SERVICE_INFO);// 科目教材
		String booksJson = iStorage().sharePreGet(GUIDE_SUBJECT_BOOK_SERVICE_INFO);// 科目对应课本信息
		// Guest values are copied as they are, even null or empty ones, under keys prefixed with
		// the user ID. For example, user "42" gets "42_user_book_service_info", the key the book is read from.
		iStorage().sharePreSave(iUser().getUserID() +"_"+USER_BOOK_SERVICE_INFO, bookJson);
		iStorage().sharePreSave(iUser().getUserID() +"_"+GUIDE_SUBJECT_SERVICE_INFO, subjectJson);
		iStorage().sharePreSave(iUser().getUserID() +"_"+GUIDE_SUBJECT_BOOK_SERVICE_INFO, booksJson);
		// Reloads from the user keys just written so the module manager reflects the migrated
		// data.
		initModuleService();
	}

	/**
	 * 创建ModuleService机制 常使用的信息初始化，减少使用时间
	 * 
	 */
	@Override
	public void initModuleService()
	{
		String bookJson = null;
		String subjectJson = null;
		String booksJson = null;
		// Chooses the guest keys or the "<userID>_" keys with the same test the update methods use
		// when saving.
		if (iUser() == null||moduleService().isEmpty(iUser().getUserID()))
		{
			bookJson = iStorage().sharePreGet(GUIDE_BOOK_SERVICE_INFO);// 书籍信息
			subjectJson = iStorage().sharePreGet(GUIDE_SUBJECT_SERVICE_INFO);// 科目教材
			booksJson = iStorage().sharePreGet(GUIDE_SUBJECT_BOOK_SERVICE_INFO);// 科目对应课本信息
		} else
		{
			bookJson = iStorage().sharePreGet(iUser().getUserID() +"_"+USER_BOOK_SERVICE_INFO);// 书籍信息
			subjectJson = iStorage().sharePreGet(iUser().getUserID() +"_"+GUIDE_SUBJECT_SERVICE_INFO);// 科目教材
			booksJson = iStorage().sharePreGet(iUser().getUserID() +"_"+GUIDE_SUBJECT_BOOK_SERVICE_INFO);// 科目对应课本信息
		}
		// Each of the three blobs is applied only when non-empty; a missing one leaves whatever
		// the manager already holds.
		if (!moduleService().isEmpty(bookJson))
		{
			CourseDigitalBook digitalBook = new Gson().fromJson(bookJson, CourseDigitalBook.class);
			CylafenCoreModuleManager.getModuleManager().regeditDigitalBook(digitalBook);
		}
		if (!moduleService().isEmpty(subjectJson))
		{
			CourseVersionEntity digitalSubject = new Gson().fromJson(subjectJson,
					CourseVersionEntity.class);
			CylafenCoreModuleManager.getModuleManager().regeditDigitalSubject(digitalSubject);
		}
		if (!moduleService().isEmpty(booksJson))
		{
			Gson gson= new GsonBuilder().enableComplexMapKeySerialization().create();
			// The stored JSON is an object keyed by classify ID, e.g. {"A":{book},"B":{book}},
			// which registers two appointed books.
			Map<String, CourseDigitalBook> subjectBooks=gson.fromJson(booksJson,  
                    new TypeToken<Map<String, CourseDigitalBook>>(){  
                    }.getType()); 
			// Gson can return null, for instance for the JSON literal null, so the loop is
			// guarded.
			if(subjectBooks!=null)
			{
				Iterator<String> iter = subjectBooks.keySet().iterator();
				while (iter.hasNext()) {
					String classifyID = iter.next();
					CylafenCoreModuleManager.getModuleManager().regeditAppointBook(classifyID, subjectBooks.get(classifyID));
				}
				
			}
		}
	}

	/**
	 * 更新科目教材的课本信息
	 */
	public void updateUserSubjectBooksInfo(String classifyID, CourseDigitalBook digitalBook)
	{
		// An empty classify ID neither registers nor saves anything.
		if (TextUtils.isEmpty(classifyID)){
			return;
		}
		// The manager is updated before storage is read, so the in-memory book changes even if the
		// stored map is then left unchanged.
		CylafenCoreModuleManager.getModuleManager().regeditAppointBook(classifyID, digitalBook);
		String booksJson = null;
		if (iUser() == null || moduleService().isEmpty(iUser().getUserID())) {
			booksJson = iStorage().sharePreGet(GUIDE_SUBJECT_BOOK_SERVICE_INFO);// 科目对应课本信息
		}else
		{
			booksJson = iStorage().sharePreGet(iUser().getUserID() +"_"+GUIDE_SUBJECT_BOOK_SERVICE_INFO);// 科目对应课本信息
		}
		Gson gson= new GsonBuilder().enableComplexMapKeySerialization().create();  
		if(!moduleService().isEmpty(booksJson))
		{
			Map<String, CourseDigitalBook> subjectBooks=gson.fromJson(booksJson,
					new TypeToken<Map<String, CourseDigitalBook>>() {
					}.getType());
			// Merges into the stored map: with {"A":bookA} stored, calling with "B" saves
			// {"A":bookA,"B":bookB}, and calling with "A" replaces A's book. If parsing yields
			// null, nothing is saved.
			if(subjectBooks!=null)
			{
				if(subjectBooks.containsKey(classifyID))
				{
					subjectBooks.remove(classifyID);
				}
				subjectBooks.put(classifyID, digitalBook);
				booksJson=gson.toJson(subjectBooks);
				if (iUser() != null && !moduleService().isEmpty(iUser().getUserID()))
				{
					iStorage().sharePreSave(iUser().getUserID() +"_"+GUIDE_SUBJECT_BOOK_SERVICE_INFO,booksJson);
				}else
				{
					iStorage().sharePreSave(GUIDE_SUBJECT_BOOK_SERVICE_INFO,booksJson);
				}
			}
		}else
		{
			// With nothing stored yet, the saved map starts with this single entry.
			Map<String, CourseDigitalBook> subjectBooks = Collections.synchronizedMap(new HashMap<String, CourseDigitalBook>());
			subjectBooks.put(classifyID, digitalBook);
			booksJson=gson.toJson(subjectBooks);
			if (iUser() != null && !moduleService().isEmpty(iUser().getUserID()))
			{
				iStorage().sharePreSave(iUser().getUserID() +"_"+GUIDE_SUBJECT_BOOK_SERVICE_INFO,booksJson);
			}else
			{
				iStorage().sharePreSave(GUIDE_SUBJECT_BOOK_SERVICE_INFO,booksJson);
			}
		}
		
	}
	

	/**
	 * 更新科目教材信息
	 */
	public void updateUserSubjectInfo(CourseVersionEntity versionEntity)
	{
		// A null version is ignored, so neither the manager nor storage changes.
		if (versionEntity == null)
		{
			return;
		}
		CylafenCoreModuleManager.getModuleManager().regeditDigitalSubject(versionEntity);
		// Saved as JSON in the form initModuleService parses back into a CourseVersionEntity.
		String versionJson=new Gson().toJson(versionEntity);
		if (iUser() != null && !moduleService().isEmpty(iUser().getUserID()))
		{
			iStorage().sharePreSave(iUser().getUserID() +"_"+GUIDE_SUBJECT_SERVICE_INFO,versionJson);
		}else
		{
			iStorage().sharePreSave(GUIDE_SUBJECT_SERVICE_INFO,versionJson);
		}
	}
	
	/**
	 * 转换Course内容到数字课本的对象
	 */
	private CourseDigitalBook convertToCourseDigitalBook(CourseEntity course,String secretKey)
	{
		// A null course still yields an empty book object, which updateUserCourseInfo registers
		// and saves as-is.
		CourseDigitalBook digitalBook = new CourseDigitalBook();
		if (course != null)
		{
			digitalBook.setDigitalClassifyID(course.getMarketClassifyId());
			// The market book ID fills both book ID fields, and the market cover fills both cover
			// fields below.
			digitalBook.setDigitalBookID(course.getMarketBookID());
			digitalBook.setBookID(course.getMarketBookID());
			digitalBook.setCourseCover(course.getMarketBookCover());
			digitalBook.setDigitalBookName(course.getMarketBookName());
			digitalBook.setDigitalBookCourseCover(course.getMarketBookCover());
			digitalBook.setDigitalMODClassifyID(course.getOldModClassifyID());
			// The classify name is what goes into the app-version field.
			digitalBook.setDigitalBookAppVersion(course.getMarketClassifyName());
			digitalBook.setDigitalBookAppId(course.getAppID());
			digitalBook.setDigitalBookSecretKey(secretKey);
			digitalBook.setDigitalMODGradeID(course.getGradeID());
			digitalBook.setDigitalVerID(course.getVerID());
		}
		return digitalBook;
	}
	/**
	 * 更新用户课程信息
	 */
	public void updateUserCourseInfo(CourseEntity course,String secretKey)
	{
		// Registers the book and saves it as the current book under the guest or user key.
		CourseDigitalBook digitalBook = convertToCourseDigitalBook(course,secretKey);
		CylafenCoreModuleManager.getModuleManager().regeditDigitalBook(digitalBook);
		String bookJson=new Gson().toJson(digitalBook);
		
		if (iUser() != null && !moduleService().isEmpty(iUser().getUserID()))
		{
			iStorage().sharePreSave(iUser().getUserID() +"_"+ USER_BOOK_SERVICE_INFO,bookJson);
		}else
		{
			iStorage().sharePreSave(GUIDE_BOOK_SERVICE_INFO,bookJson);
		}
	}
	/**
	 * 更新用户的所有课程信息
	 */
	public void updateUserContentInfo(CourseVersionEntity versionEntity, CourseEntity course,String secretKey) {
		// versionEntity must be non-null, since its classify ID is read before
		// updateUserSubjectInfo's null check. The book is converted a second time into a separate
		// object for the subject-book map.
		updateUserCourseInfo(course, secretKey);
		CourseDigitalBook digitalBook = convertToCourseDigitalBook(course,secretKey);
		updateUserSubjectBooksInfo(versionEntity.getDigitalClassifyID(), digitalBook);
		updateUserSubjectInfo(versionEntity);
		// Runs after the book, the subject-book entry and the subject have all been registered and
		// saved.
		MainlistModuleService.getInstance().initModuleServiceRelateBook();
	}
	private static final String	CURRENT_CLASSIFY						= "current_classify";

	// 当前选择的平台AppId 科目类别ID
	private static final String	CURRENT_APPID							= "current_appid";

	// 应用 分类
	private static final String	APP_CONTENT_CATEGORY					= "app_content_category";

	// 用户 科目教材、科目、课本对应书籍信息
	private static final String USER_SUBJECT_SERVICE_INFO = "user_subject_service_info";
	private static final String USER_SUBJECT_BOOK_SERVICE_INFO ="user_subject_book_service_info";
	/**
	 * The only user_* key this class reads or writes; a signed-in user's subject and subject-book
	 * data go under the guide_* names with the user-ID prefix.
	 */
	private static final String USER_BOOK_SERVICE_INFO = "user_book_service_info";
	
	
	/**
	 * Guest keys, also used with the "<userID>_" prefix for signed-in users.
	 */
	private static final String GUIDE_SUBJECT_SERVICE_INFO = "guide_subject_service_info";
	private static final String GUIDE_SUBJECT_BOOK_SERVICE_INFO = "guide_subject_book_service_info";
	private static final String GUIDE_BOOK_SERVICE_INFO = "guide_book_service_info";
	
	/**
	 * Nothing to release; stored selections stay in preferences until clearCourseInfo removes
	 * them.
	 */
	@Override
	public void destroyModuleService() {
	}
}
