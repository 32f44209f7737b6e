/*
 * Wires the four home-screen images through view binding. The three language images open
 * BookListActivity with that language as the "lang" extra, and the music image starts
 * AlbumFragment through an Intent. It also starts three services each time the activity is
 * created.
 */
package com.obdeza.granth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obdeza.granth.databinding.FragmentHomeBinding;
import com.obdeza.granth.fregment.AlbumFragment;
import com.obdeza.granth.services.Data_Service;
import com.obdeza.granth.services.SynchData;
import com.obdeza.granth.services.bookservice;
import com.obdeza.granth.utilities.GlobalVariable;

/**
 * The home screen: a language opens its books, Music opens the albums. It starts the background
 * services.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentHomeBinding binding = FragmentHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imgHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The GlobalVariable language constants are what BookListActivity passes on to
                // DBHelper as its filter.
                openBooks(GlobalVariable.HINDI);
            }
        });
        binding.imgEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBooks(GlobalVariable.ENGLISH);
            }
        });
        binding.imgPunjabi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBooks(GlobalVariable.PUNJABI);
            }
        });
        binding.imgMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, AlbumFragment.class));
            }
        });

        // onCreate runs again on rotation, so these calls run again too; Android keeps one
        // instance per service and delivers another start command to one already running.
        startService(new Intent(this, Data_Service.class));
        startService(new Intent(this, SynchData.class));
        startService(new Intent(this, bookservice.class));
    }

    /**
     * Shared by the three language images, so each passes only its constant.
     */
    private void openBooks(String lang) {
        Intent intent = new Intent(this, BookListActivity.class);
        intent.putExtra("lang", lang);
        startActivity(intent);
    }
}
