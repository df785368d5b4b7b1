/*
 * Coordinates mail data between MailService, the local MailDatabase and its two DAOs. A pushed
 * mail is written locally together with an unread-count increment in one transaction, and member
 * renames are copied into stored mails. List, detail and status calls go straight to the server
 * through network-only NetworkBoundResource2 loads. The selected member id in PreferenceUtil
 * decides which pushes are stored, and MailFlag supplies the field names that the status update
 * sends.
 */
package com.pelnoza.akb48mail.repository;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.api.ApiResponse;
import com.pelnoza.akb48mail.api.MailService;
import com.pelnoza.akb48mail.db.MailDatabase;
import com.pelnoza.akb48mail.db.dao.MailDao;
import com.pelnoza.akb48mail.db.dao.MailResultDao;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.vo.CustomizedMember;
import com.pelnoza.akb48mail.vo.Group;
import com.pelnoza.akb48mail.vo.Mail;
import com.pelnoza.akb48mail.vo.MailDetailResult;
import com.pelnoza.akb48mail.vo.MailResult;
import com.pelnoza.akb48mail.vo.Member;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.SearchCondition;

import javax.inject.Inject;

public final class MailRepository
{

    /**
     * Used only for runInTransaction, so the mail insert and the unread-count change commit
     * together.
     */
    private final MailDatabase database;
    private final MailService mailService;
    private final MailDao mailDao;
    private final MailResultDao mailResultDao;

    @Inject
    public MailRepository(MailDatabase database, MailService mailService, MailDao mailDao, MailResultDao mailResultDao)
    {
        super();
        this.database = database;
        this.mailService = mailService;
        this.mailDao = mailDao;
        this.mailResultDao = mailResultDao;
    }

    public final void saveMailPush(final Mail pushData)
    {
        // A stored value of 0 is treated below as matching every member.
        int currentUserId = PreferenceUtil.getInt(PreferenceUtil.Key.SELECTED_MEMBER_ID);
        Member member = pushData.getMember();
        Integer memberId = member != null ? member.getId() : null;
        // && binds tighter than ||, so the mail is stored when its member id equals the selected
        // id or when the selected id is 0. For example, with 5 selected, a push from member 5 is
        // stored and one from member 7 is dropped. With 0 selected, both are stored, and so is a
        // push with no member.
        if (memberId != null && currentUserId == memberId || currentUserId == 0)
        {
            try
            {
                // Both writes run in one transaction, so the unread count stays in step with the
                // inserted mails: if either write throws, neither is kept.
                this.database.runInTransaction((Runnable)(new Runnable()
                {
                    public final void run()
                    {
                        MailRepository.getMailDao(MailRepository.this).insert(pushData);
                        // Adds 1 for each stored push. Pushes that fail the member check leave the
                        // count unchanged.
                        MailRepository.getMailResultDao(MailRepository.this).updateUnreadCount(1);
                    }
                }));
            }
            catch (Exception e)
            {
                // Failures while saving a pushed mail are ignored.
            }
        }
    }

    /**
     * Unwraps the Mail from the detail response. A null body, or a result without a mail, gives
     * null, which is published as an error Resource.
     */
    public final LiveData<Resource<Mail>> loadMail(final String mailId)
    {
        return (new NetworkBoundResource2<Mail, MailDetailResult>() {

            protected LiveData<ApiResponse<MailDetailResult>> createCall()
            {
                return MailRepository.getMailService(MailRepository.this).getMail(mailId);
            }

            protected Mail processResponse(MailDetailResult item)
            {
                return item != null ? item.getMail() : null;
            }
        }).asLiveData();
    }

    public final LiveData<Resource<MailResult>> loadMails(final SearchCondition searchCondition)
    {
        return (new NetworkBoundResource2() {

            protected LiveData<ApiResponse<MailResult>> createCall()
            {
                // The filter is dereferenced right away, so searchCondition.filter must be
                // non-null; group and member may be null.
                SearchCondition.Filter filter = searchCondition.filter;
                MailService service = MailRepository.getMailService(MailRepository.this);
                boolean unread = filter.unread;
                boolean star = filter.star;
                int page = searchCondition.page;
                Group group = searchCondition.group;
                // A null group, a null member, or a member with a null id sends null for that
                // parameter.
                String groupId = group != null ? String.valueOf(group.getId()) : null;
                Member member = searchCondition.member;
                String memberId;
                if (member != null)
                {
                    Integer id = member.getId();
                    memberId = id != null ? String.valueOf(id.intValue()) : null;
                }
                else
                {
                    memberId = null;
                }

                // isInformation is sent as 1 or 0; page and word pass through unchanged.
                return service.getMails(unread, star, page, groupId, memberId, searchCondition.word, searchCondition.isInformation ? 1 : 0);
            }

            public Object processResponse(Object response)
            {
                MailResult result = (MailResult) response;
                this.processResult(result);
                return result;
            }

            protected MailResult processResult(MailResult item)
            {
                return item;
            }
        }).asLiveData();
    }

    public final LiveData<Resource<MailDetailResult>> updateMailStatus(final String mailId, final MailRepository.MailFlag type, final boolean value)
    {
        return (new NetworkBoundResource2() {

            protected LiveData<ApiResponse<MailDetailResult>> createCall()
            {
                // The flag's field name and the new state go to the server. For example, IS_STAR
                // with true sends "is_star" and true.
                return MailRepository.getMailService(MailRepository.this).updateStatus(mailId, type.getValue(), value);
            }

            public Object processResponse(Object response)
            {
                MailDetailResult result = (MailDetailResult) response;
                this.processResult(result);
                return result;
            }

            protected MailDetailResult processResult(MailDetailResult item)
            {
                return item;
            }
        }).asLiveData();
    }

    /**
     * Does nothing when the member is null.
     */
    public final void updateCustomizedMemberName(CustomizedMember customizedMember)
    {
        if (customizedMember != null)
        {
            CharSequence customizedName = customizedMember.getCustomizedName();
            boolean isEmpty;
            // Null and zero-length names both count as empty; a name made only of spaces does not.
            if (customizedName != null && customizedName.length() != 0)
            {
                isEmpty = false;
            }
            else
            {
                isEmpty = true;
            }

            String memberName;
            if (isEmpty)
            {
                memberName = customizedMember.getName();
            }
            else
            {
                memberName = customizedMember.getCustomizedName();
            }

            // Writes the chosen display name onto the stored mails for that member id: an empty
            // custom name falls back to getName, otherwise the custom name is used.
            this.mailDao.updateMemberName(memberName, customizedMember.getId());
        }

    }

    public static final MailDao getMailDao(MailRepository repository)
    {
        return repository.mailDao;
    }

    public static final MailResultDao getMailResultDao(MailRepository repository)
    {
        return repository.mailResultDao;
    }

    public static final MailService getMailService(MailRepository repository)
    {
        return repository.mailService;
    }

    /**
     * Each constant carries the field name that updateStatus sends.
     */
    public static enum MailFlag
    {
        IS_ALREADY_READ("is_already_read"),
        IS_STAR("is_star");

        private final String value;

        private MailFlag(String value)
        {
            this.value = value;
        }

        public final String getValue()
        {
            return this.value;
        }
    }
}
